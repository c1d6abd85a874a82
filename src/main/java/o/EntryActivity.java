package o;

/** The entry screen that the item form opens (ScreenOpenRunnable), with the entry mode as an extra. */
public class EntryActivity extends BaseActivity {
}
