package o;

/** A screen's model kept across configuration changes in a ViewModelStoreOwner (ViewModelRegistry). */
public abstract class ViewModel {
    /** Called when the owner's store drops or replaces this model. */
    protected void onCleared() {
    }
}
