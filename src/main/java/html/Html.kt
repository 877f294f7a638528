package html

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

/**
 * Stands in an empty box for each image in the HTML, as wide as the text; images are not fetched.
 */
class HtmlImageGetter(private val textView: TextView) : Html.ImageGetter {

    /**
     * Colour 0 is fully transparent and the height is 0, so images take no vertical space. The
     * width is read at this call, so it is 0 before layout.
     */
    override fun getDrawable(source: String?): Drawable = ColorDrawable(0).apply {
        setBounds(0, 0, textView.width, 0)
    }
}

/**
 * Makes the links in the text clickable, each handing its URL to the listener.
 */
fun setOnUrlClickListener(textView: TextView, listener: (String) -> Unit) {
    // The text is copied so its spans can be replaced, and the copy is set back below.
    val text = SpannableString(textView.text)
    text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        text.removeSpan(span)
        text.setSpan(object : ClickableSpan() {
            // The removed span's URL is captured, so the listener replaces URLSpan's default of
            // opening the link.
            override fun onClick(widget: View) = listener(span.url)
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textView.text = text
    // Without LinkMovementMethod, taps never reach the ClickableSpans.
    textView.movementMethod = LinkMovementMethod.getInstance()
}
