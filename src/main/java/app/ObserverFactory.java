/*
 * Turns an arbitrary object into a StateChangeObserver that resolve can hand back. Objects that
 * already implement the observer interfaces are returned or wrapped at once. Any other class is
 * classified by getCallbackType: type 2 means adapter constructors are stored in constructorCache,
 * and resolve instantiates them; type 1 falls back to the reflective observer. Both maps are
 * static and shared by every call. getCallbackType must run before constructorCache is read,
 * because it fills the entries that resolve then looks up.
 */
package app;

import app.LifecycleAdapters.GeneratedAdapter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps arbitrary observer objects into a {@link StateChangeObserver}, preferring generated
 * adapters over reflection.
 */
public final class ObserverFactory {

    /**
     * Per-class result of getCallbackType: 1 means reflective handling, 2 means generated
     * adapters. A class gets an entry once it has been classified, so later calls return at once.
     */
    private static Map<Class<?>, Integer> callbackTypes = new HashMap<>();
    /**
     * Holds the adapter constructors for each class classified as type 2. It is written together
     * with the type-2 entry, so a class returning 2 always has a list here.
     */
    private static Map<Class<?>, List<Constructor<? extends GeneratedAdapter>>> constructorCache =
            new HashMap<>();

    static StateChangeObserver resolve(Object object) {
        boolean isStateObserver = object instanceof StateChangeObserver;
        boolean isFullObserver = object instanceof FullStateObserver;
        // An object implementing both interfaces goes to the adapter in both roles; an object with
        // only FullStateObserver gets null for the second role.
        if (isStateObserver && isFullObserver) {
            return new androidx.lifecycle.FullLifecycleObserverAdapter((FullStateObserver) object,
                    (StateChangeObserver) object);
        }
        if (isFullObserver) {
            return new androidx.lifecycle.FullLifecycleObserverAdapter((FullStateObserver) object, null);
        }
        if (isStateObserver) {
            return (StateChangeObserver) object;
        }
        final Class<?> klass = object.getClass();
        // 2: generated adapters exist for this class
        if (getCallbackType(klass) == 2) {
            List<Constructor<? extends GeneratedAdapter>> constructors = constructorCache.get(klass);
            // With exactly one constructor a single adapter is wrapped directly; otherwise every
            // constructor gets its own adapter inside a composite observer.
            if (constructors.size() == 1) {
                GeneratedAdapter generatedAdapter = createGeneratedAdapter(constructors.get(0), object);
                return new androidx.lifecycle.SingleGeneratedAdapterObserver(generatedAdapter);
            }
            GeneratedAdapter[] adapters = new GeneratedAdapter[constructors.size()];
            for (int i = 0; i < constructors.size(); i++) {
                adapters[i] = createGeneratedAdapter(constructors.get(i), object);
            }
            return new androidx.lifecycle.CompositeGeneratedAdaptersObserver(adapters);
        }
        // Type 1: no generated adapters exist, so the object is handled by reflection.
        return new androidx.lifecycle.ReflectiveGenericLifecycleObserver(object);
    }

    private static GeneratedAdapter createGeneratedAdapter(
            Constructor<? extends GeneratedAdapter> constructor, Object object) {
        // Checked reflection failures are rethrown unchecked, so a broken adapter makes resolve
        // fail instead of returning null.
        try {
            return constructor.newInstance(object);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the constructor of the generated adapter class for the given class,
     * or null if no such adapter class exists.
     */
    @SuppressWarnings("unchecked")
    private static Constructor<? extends GeneratedAdapter> findGeneratedConstructor(Class<?> klass) {
        // Example: class Outer.Inner in package a.b has canonical name "a.b.Outer.Inner";
        // stripping "a.b." leaves "Outer.Inner", which becomes "Outer_Inner_LifecycleAdapter" and
        // then "a.b.Outer_Inner_LifecycleAdapter".
        try {
            Package aPackage = klass.getPackage();
            java.lang.String name = klass.getCanonicalName();
            // A class in the default package may have a null package or an empty package name;
            // then nothing is stripped and no prefix is added.
            final java.lang.String packageName = aPackage != null ? aPackage.getName() : "";
            java.lang.String fullPackage = !packageName.isEmpty() ? name.substring(packageName.length() + 1)
                    : name;
            java.lang.String adapterName = fullPackage.replace(".", "_") + "_LifecycleAdapter";
            final java.lang.String fullClassName = !packageName.isEmpty() ? packageName + "." + adapterName
                    : adapterName;
            // The adapter must declare a constructor taking exactly klass. A missing adapter class
            // yields null, but an adapter class without that constructor throws.
            Constructor<?> constructor = Class.forName(fullClassName).getDeclaredConstructor(klass);
            // Making the constructor accessible lets non-public adapter constructors be invoked
            // later by newInstance.
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            return (Constructor<? extends GeneratedAdapter>) constructor;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns 2 if the class is served by generated adapters, 1 if it has to be
     * handled reflectively. Results are cached per class.
     */
    private static int getCallbackType(Class<?> klass) {
        Integer type = callbackTypes.get(klass);
        if (type != null) {
            return type;
        }
        // Anonymous and local classes have no canonical name; they skip every lookup and become
        // type 1.
        final java.lang.String name = klass.getCanonicalName();
        if (name != null) {
            Constructor<? extends GeneratedAdapter> constructor = findGeneratedConstructor(klass);
            if (constructor != null) {
                constructorCache.put(klass, Collections.<Constructor<? extends GeneratedAdapter>>
                        singletonList(constructor));
                callbackTypes.put(klass, 2);
                return 2;
            }

            ClassInfoCache cache = ClassInfoCache.instance;
            // Checks the shared per-class flag first. If it is absent, the declared methods are
            // scanned for OnStateEvent. On a hit the methods go to createInfo and the scan stops.
            // Only a negative result is stored in the flag map here.
            Boolean cached = cache.hasLifecycleMethods.get(klass);
            boolean hasLifecycleMethods;
            if (cached == null) {
                hasLifecycleMethods = false;
                Method[] declaredMethods = ClassInfoCache.getDeclaredMethods(klass);
                for (Method method : declaredMethods) {
                    if (method.getAnnotation(OnStateEvent.class) != null) {
                        cache.createInfo(klass, declaredMethods);
                        hasLifecycleMethods = true;
                        break;
                    }
                }
                if (!hasLifecycleMethods) {
                    cache.hasLifecycleMethods.put(klass, Boolean.FALSE);
                }
            } else {
                hasLifecycleMethods = cached;
            }

            // A class without its own annotated methods takes its adapters from supertypes that
            // are ObserverMarker subtypes. If any such supertype is type 1, the whole class
            // becomes type 1.
            if (!hasLifecycleMethods) {
                Class<?> superclass = klass.getSuperclass();
                List<Constructor<? extends GeneratedAdapter>> adapterConstructors = null;
                if (superclass != null && ObserverMarker.class.isAssignableFrom(superclass)) {
                    if (getCallbackType(superclass) == 1) {
                        callbackTypes.put(klass, 1);
                        return 1;
                    }
                    // The superclass list is copied because interface constructors are appended
                    // below, and the cached list may be an immutable singleton. Example: a class
                    // that extends S and implements I, each with one constructor, gets a list of
                    // two, and resolve builds a composite observer.
                    adapterConstructors = new ArrayList<>(constructorCache.get(superclass));
                }

                for (Class<?> intrface : klass.getInterfaces()) {
                    if (!(intrface != null && ObserverMarker.class.isAssignableFrom(intrface))) {
                        continue;
                    }
                    if (getCallbackType(intrface) == 1) {
                        callbackTypes.put(klass, 1);
                        return 1;
                    }
                    if (adapterConstructors == null) {
                        adapterConstructors = new ArrayList<>();
                    }
                    adapterConstructors.addAll(constructorCache.get(intrface));
                }
                // The list is still null when no supertype is an ObserverMarker, so such a class
                // falls through to type 1.
                if (adapterConstructors != null) {
                    constructorCache.put(klass, adapterConstructors);
                    callbackTypes.put(klass, 2);
                    return 2;
                }
            }
        }

        // Reached for classes without a canonical name, for classes with annotated methods, and
        // for classes with no marker supertypes.
        callbackTypes.put(klass, 1);
        return 1;
    }

}
