package o;

import android.util.Pair;

import java.lang.reflect.Field;
import java.util.EnumSet;
import java.util.List;

/** A table of the mobile service (Azure's table base): its name, client, features and the system properties its queries ask for. */
public abstract class DataTable {
    static final java.lang.String SYSTEM_PROPERTIES_PARAMETER = "__systemproperties";
    public final java.lang.String name;
    public final OfflineTableClient client;
    public EnumSet<TableFeature> features = EnumSet.noneOf(TableFeature.class);
    protected EnumSet<SystemProperty> systemProperties = EnumSet.noneOf(SystemProperty.class);

    protected DataTable(java.lang.String name, OfflineTableClient client) {
        this.name = name;
        this.client = client;
    }

    /** The system properties whose members the model class has. */
    static EnumSet<SystemProperty> systemPropertiesFor(Class<?> type) {
        EnumSet<SystemProperty> properties = EnumSet.noneOf(SystemProperty.class);
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                for (SystemProperty property : SystemProperty.values()) {
                    if (property.fieldName.equalsIgnoreCase(field.getName())) {
                        properties.add(property);
                    }
                }
            }
        }
        return properties;
    }

    public EnumSet<SystemProperty> getSystemProperties() {
        return systemProperties;
    }

    public void setSystemProperties(EnumSet<SystemProperty> properties) {
        this.systemProperties = properties;
    }

    /** Adds the parameter that asks for the system properties, unless there are none or it is there already. */
    public List addSystemProperties(EnumSet properties, List parameters) {
        if (properties == null || properties.isEmpty()) {
            return parameters;
        }
        for (Object parameter : parameters) {
            if (parameter instanceof Pair && SYSTEM_PROPERTIES_PARAMETER.equalsIgnoreCase((java.lang.String) ((Pair) parameter).first)) {
                return parameters;
            }
        }
        StringBuilder names = new StringBuilder();
        for (Object property : properties) {
            if (names.length() > 0) {
                names.append(',');
            }
            names.append(((SystemProperty) property).fieldName);
        }
        parameters.add(new Pair<>(SYSTEM_PROPERTIES_PARAMETER, names.toString()));
        return parameters;
    }

    public void applyFeature(TableFeature feature) {
        features.add(feature);
    }
}
