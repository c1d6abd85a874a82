/*
 * Finds Firebase ComponentRegistrar class names and creates instances of them. A
 * ServiceRegistrarLookup reads the meta-data of a given Android service and turns matching keys
 * into class names. instantiate then loads each name and builds a registrar through its
 * no-argument constructor. The outer class pairs a value with the lookup that accepts it.
 */
package app;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.components.ComponentRegistrar;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class RegistrarDiscovery<T> {

    /**
     * Lookup strategy for value; the pair is held together so the caller can later call
     * lookup.lookup(value).
     */
    public final ComponentLookup<T> lookup;
    public final T value;

    public RegistrarDiscovery(T value, ComponentLookup<T> lookup) {
        this.value = value;
        this.lookup = lookup;
    }

    /**
     * Keeps the input order and silently skips names that cannot be loaded or constructed, or that
     * are not ComponentRegistrar types, so the list may be shorter than the input.
     */
    public static List<ComponentRegistrar> instantiate(List<String> strings) {
        List<ComponentRegistrar> list = new ArrayList<ComponentRegistrar>();
        Iterator iterator = strings.iterator();
        while (true) {
            if (iterator.hasNext()) {
                String str = (String) iterator.next();
                try {
                    Class<ComponentRegistrar> cls = (Class<ComponentRegistrar>) Class.forName(str);
                    // The cast above is unchecked and cannot fail, so this check is what keeps
                    // non-registrar classes out of the list.
                    if (!(ComponentRegistrar.class.isAssignableFrom(cls))) {
                        continue;
                    }
                    list.add(cls.getDeclaredConstructor(new Class[0]).newInstance());
                } catch (ClassNotFoundException e) {
                    // skip classes that cannot be loaded or instantiated
                } catch (IllegalAccessException e2) {
                } catch (InstantiationException e3) {
                } catch (NoSuchMethodException e4) {
                } catch (InvocationTargetException e5) {
                }
            } else {
                break;
            }
        }
        return list;
    }

    public interface ComponentLookup<T> {
        List<String> lookup(T t);
    }

    public static final class ServiceRegistrarLookup implements ComponentLookup {

        private final Class<? extends Service> cls;

        /**
         * The byte argument is ignored; it only gives this public constructor a different
         * signature from the private one.
         */
        public ServiceRegistrarLookup(Class cls, byte ignored) {
            this(cls);
        }

        private ServiceRegistrarLookup(Class<? extends Service> cls) {
            this.cls = cls;
        }

        @Override
            public List<String> lookup(Object ctx) {
                // The argument must be a Context; a missing package manager, an unknown service or
                // absent meta-data all produce an empty list.
                Bundle metaData = readServiceMetaData((Context) ctx);
                if (metaData == null) {
                    return Collections.emptyList();
                }
                List<String> arrayList = new ArrayList<String>();
                for (String str : metaData.keySet()) {
                    // Both conditions must hold: the value must equal the registrar interface name
                    // and the key must carry the prefix. For example, key
                    // "com.google.firebase.components:x.Foo" yields "x.Foo".
                    if ("com.google.firebase.components.ComponentRegistrar".equals(metaData.get(str))) {
                        if (str.startsWith("com.google.firebase.components:")) {
                            arrayList.add(str.substring("com.google.firebase.components:".length()));
                        }
                    }
                }
                return arrayList;
            }

            private Bundle readServiceMetaData(Context ctx) {
                try {
                    PackageManager packageManager = ctx.getPackageManager();
                    if (packageManager == null) {
                        return null;
                    }
                    // GET_META_DATA is required; without it, the returned info has no meta-data
                    // bundle.
                    PackageItemInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(ctx, this.cls), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        return serviceInfo.metaData;
                    }
                    return null;
                } catch (PackageManager.NameNotFoundException e) {
                    return null;
                }
            }
        }
    }
