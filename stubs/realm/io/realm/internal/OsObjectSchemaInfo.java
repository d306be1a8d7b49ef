/* Stand-in for Realm (io.realm.internal): the columns of one class; a column's key is its place. */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {

    private final String className;
    private final List<String> properties;

    private OsObjectSchemaInfo(String className, List<String> properties) {
        this.className = className;
        this.properties = properties;
    }

    public String getClassName() {
        return className;
    }

    /** The column key of the property, or -1 if the class has none of that name. */
    public long getColumnKey(String internalName) {
        return properties.indexOf(internalName);
    }

    public static class Builder {
        private final String internalClassName;
        private final List<String> properties = new ArrayList<>();

        public Builder(String publicClassName, String internalClassName, boolean embedded, int persistedCapacity, int computedCapacity) {
            this.internalClassName = internalClassName;
        }

        public Builder addPersistedProperty(String publicName, String internalName, RealmFieldType type,
                                            boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            properties.add(internalName);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(internalClassName, properties);
        }
    }
}
