/*
 * Looks up view models by key in a store's map and creates them through a factory when the key has
 * no usable entry. get builds the key from a fixed prefix plus the class's canonical name and
 * passes it to getViewModel. getViewModel either returns a stored instance of the requested class,
 * first notifying a factory that is a ViewModelListener, or asks the factory for a new one, using
 * the key when the factory supports it. It then stores the new model, and any entry it replaces is
 * cleared. The nested factories build models either with a no-argument constructor or, for
 * AndroidViewModel subclasses, with a constructor taking the Application.
 */
package o;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class ViewModelRegistry {
  private final Factory factory;
  
  private final ViewModelStoreOwner store;
  
  public ViewModelRegistry(ViewModelStoreOwner store, Factory factory) {
    this.factory = factory;
    this.store = store;
  }
  
  private <T extends ViewModel> T getViewModel(java.lang.String key, Class<T> modelClass) {
    ViewModel viewModel = this.store.map.get(key);
    // A missing key yields null, which isInstance rejects, so absent entries and entries of
    // another class both go on to creation.
    if (modelClass.isInstance(viewModel)) {
      // Only factories extending ViewModelListener, KeyedFactory included, are told of a reused
      // model; the base hook does nothing.
      if (this.factory instanceof ViewModelListener)
        ((ViewModelListener)this.factory).onAttached(viewModel); 
      return (T)viewModel;
    } 
    // Keyed factories must get the key, because their plain create always throws.
    if (this.factory instanceof KeyedFactory) {
      viewModel = ((KeyedFactory)this.factory).createKeyed(key, modelClass);
    } else {
      viewModel = this.factory.create(modelClass);
    } 
    // An old entry of another class under the same key is replaced, and its onCleared runs only
    // after the new model is stored.
    ViewModel previous = this.store.map.put(key, viewModel);
    if (previous != null)
      previous.onCleared(); 
    return (T)viewModel;
  }
  
  public final <T extends ViewModel> T get(Class<T> modelClass) {
    // getCanonicalName is null for local and anonymous classes, which is why those are rejected
    // below.
    java.lang.String canonicalName = modelClass.getCanonicalName();
    if (canonicalName != null) {
      java.lang.String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:";
      // For a class a.b.Model the key becomes
      // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Model", so each store holds at most
      // one default model per class.
      key = java.lang.String.valueOf(key).concat(java.lang.String.valueOf(canonicalName));
      return getViewModel(key, modelClass);
    } 
    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
  }
  
  public static interface Factory {
    <T extends ViewModel> T create(Class<T> modelClass);
  }
  
  /**
   * A factory that needs the key; it also inherits the no-op onAttached hook, so getViewModel
   * notifies it when a stored model is reused.
   */
  static abstract class KeyedFactory extends ViewModelListener implements Factory {
    public abstract <T extends ViewModel> T createKeyed(java.lang.String key, Class<T> modelClass);
    
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
      throw new UnsupportedOperationException("create(String, Class<?>) must be called on implementaions of KeyedFactory");
    }
  }
  
  public static class NewInstanceFactory implements Factory {
    static NewInstanceFactory instance;
    
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
      try {
        // Needs an accessible no-argument constructor; either reflective failure is rethrown as a
        // RuntimeException naming the class.
        return modelClass.newInstance();
      } catch (InstantiationException instantiationException) {
        java.lang.String prefix = "Cannot create an instance of ";
        java.lang.String message = java.lang.String.valueOf(modelClass);
        message = prefix.concat(message);
        throw new RuntimeException(message, instantiationException);
      } catch (IllegalAccessException illegalAccessException) {
        java.lang.String prefix = "Cannot create an instance of ";
        java.lang.String message = java.lang.String.valueOf(modelClass);
        message = prefix.concat(message);
        throw new RuntimeException(message, illegalAccessException);
      } 
    }
  }
  
  public static final class AndroidFactory extends NewInstanceFactory {
    static AndroidFactory instance;
    
    private Application application;
    
    public AndroidFactory(Application application) {
      this.application = application;
    }
    
    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
      // getConstructor finds only a public constructor taking exactly an Application. Classes that
      // are not AndroidViewModel subclasses use the parent's no-argument path.
      if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
        try {
          return (T)modelClass.getConstructor(new Class[] { Application.class }).newInstance(new Object[] { this.application });
        } catch (NoSuchMethodException noSuchMethodException) {
          java.lang.String prefix = "Cannot create an instance of ";
          java.lang.String message = java.lang.String.valueOf(modelClass);
          message = prefix.concat(message);
          throw new RuntimeException(message, noSuchMethodException);
        } catch (IllegalAccessException illegalAccessException) {
          java.lang.String prefix = "Cannot create an instance of ";
          java.lang.String message = java.lang.String.valueOf(modelClass);
          message = prefix.concat(message);
          throw new RuntimeException(message, illegalAccessException);
        } catch (InstantiationException instantiationException) {
          java.lang.String prefix = "Cannot create an instance of ";
          java.lang.String message = java.lang.String.valueOf(modelClass);
          message = prefix.concat(message);
          throw new RuntimeException(message, instantiationException);
        } catch (InvocationTargetException invocationTargetException) {
          java.lang.String prefix = "Cannot create an instance of ";
          java.lang.String message = java.lang.String.valueOf(modelClass);
          message = prefix.concat(message);
          throw new RuntimeException(message, invocationTargetException);
        } 
      } 
      return super.create(modelClass);
    }
  }
  
  /**
   * A hook with a no-op onAttached, called by getViewModel when it returns a stored model instead
   * of creating one.
   */
  static class ViewModelListener {
    void onAttached(ViewModel viewModel) {}
  }
}
