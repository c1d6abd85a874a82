package o;

/** The activity that hosts the app's screens and their dialogs (app.InvoiceActivity's getHost(); o.SupportLifecycleFragment keys its state by it). */
public class ScreenHostActivity extends BaseActivity {
}
