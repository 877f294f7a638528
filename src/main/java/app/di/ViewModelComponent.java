package app.di;

/**
 * Created per ViewModel owner; builds the view models listed in the key map.
 */
public abstract class ViewModelComponent implements z8.e_2, d9.d_2.b_2, g9.a_2 {
}
