/*
 * Returns a lasting color for a character: the first request picks a random entry from the
 * image_text_colors array and stores it in private preferences under a per-letter key, and later
 * requests read that value back.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

import com.pritatra.newslibrary.R;

import kotlin.jvm.internal.Intrinsics;

public final class LetterColorProvider {

    public static final LetterColorProvider INSTANCE = new LetterColorProvider();

    private LetterColorProvider() {}

    public final int getLetterColor(Context context, char letter) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences colorPref = context.getSharedPreferences("COLOR_LETTER_KEY", Context.MODE_PRIVATE);

        String format = String.format("LETTER-%c", letter);
        int letterColor = colorPref.getInt(format, -1);

        // -1 marks a missing key, so a stored -1 is redrawn. Keys are case-sensitive: 'a' and 'A'
        // map to LETTER-a and LETTER-A.
        if (letterColor == -1) {
            int[] colors = context.getResources().getIntArray(R.array.image_text_colors);
            Intrinsics.checkNotNullExpressionValue(colors, "context.resources.getInt\u2026.array.image_text_colors)");

            int randomIndex = new Random().nextInt(colors.length);
            SharedPreferences.Editor editor = colorPref.edit();
            editor.putInt(format, colors[randomIndex]);
            editor.apply();

            return colors[randomIndex];
        }

        return letterColor;
    }
}
