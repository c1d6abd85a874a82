package o;

import android.app.Application;

/** A ViewModel that holds the Application (made by ViewModelRegistry.AndroidFactory). */
public class AndroidViewModel extends ViewModel {
    private final Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }

    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
