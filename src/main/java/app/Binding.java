package app;

/** Binding.Bindable: role of app.ReportBuilder. */
public final class Binding {
  public interface Bindable { }
}
