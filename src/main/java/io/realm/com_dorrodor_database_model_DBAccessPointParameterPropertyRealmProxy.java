/*
 * Binds the Realm persistence layer to DBAccessPointParameterProperty objects, which have one
 * string column and two integer columns, all nullable. A managed instance holds a ProxyState that
 * links it to a stored row, and every getter and setter reads or writes that row through the
 * column keys in the cached column info. Objects come in through JSON (a JSONObject or a streamed
 * JsonReader), copy/copyOrUpdate and the insert/insertOrUpdate bulk writers. They go out as
 * unmanaged copies through createDetachedCopy. Equality and hashing are based on the realm path,
 * table and object key, not on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dorrodor.database.model.DBAccessPointParameterProperty;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass that the Realm runtime returns in place of the plain model for managed objects,
 * routing each realmGet$/realmSet$ call to the native row instead of Java fields.
 */
@SuppressWarnings("all")
public class com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxy
        extends DBAccessPointParameterProperty
        implements RealmObjectProxy,
        com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface {

    /**
     * Holds the native column keys for the three persisted fields, resolved once per schema, so
     * that accessors can address columns by key rather than by name.
     */
    static final class DBAccessPointParameterPropertyColumnInfo extends ColumnInfo {
        /**
         * Column keys are native identifiers looked up from the schema; they are only meaningful
         * for the schema they were resolved against.
         */
        long clazzColKey;
        long positionColKey;
        long forceColumnColKey;

        /**
         * Resolves each column key by looking up its field name in the
         * DBAccessPointParameterProperty object schema.
         */
        DBAccessPointParameterPropertyColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity matches the three persisted properties declared in
            // createExpectedObjectSchemaInfo.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DBAccessPointParameterProperty");
            this.clazzColKey = addColumnDetails("clazz", "clazz", objectSchemaInfo);
            this.positionColKey = addColumnDetails("position", "position", objectSchemaInfo);
            this.forceColumnColKey = addColumnDetails("forceColumn", "forceColumn", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the superclass records whether the new instance
         * may later be overwritten, then the keys are copied field by field.
         */
        DBAccessPointParameterPropertyColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces an independent instance with the same keys, so a caller can hold a snapshot or
         * an updatable copy without sharing state.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DBAccessPointParameterPropertyColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be DBAccessPointParameterPropertyColumnInfo, or the casts throw
         * ClassCastException; each of the three keys must be copied, or the destination keeps
         * stale keys.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DBAccessPointParameterPropertyColumnInfo src = (DBAccessPointParameterPropertyColumnInfo) rawSrc;
            final DBAccessPointParameterPropertyColumnInfo dst = (DBAccessPointParameterPropertyColumnInfo) rawDst;
            dst.clazzColKey = src.clazzColKey;
            dst.positionColKey = src.positionColKey;
            dst.forceColumnColKey = src.forceColumnColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Assigned together with proxyState in realm$injectObjectContext; stays null on an instance
     * whose context was never injected.
     */
    private DBAccessPointParameterPropertyColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row and tracks whether construction is still in progress
     * and whether writes made during construction are kept.
     */
    private ProxyState<DBAccessPointParameterProperty> proxyState;
    /**
     * Built once at class load and shared by all instances, since the expected schema never
     * changes at run time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * proxyState must already be non-null here; realm$injectObjectContext assigns it from the
     * thread's object context, which newProxyInstance fills before creating the proxy. Marking
     * construction finished switches the setters from the construction path to the normal write
     * path.
     */
    com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * thread-local context that newProxyInstance set up.
     */
    public void realm$injectObjectContext() {
        // The early return makes a second call a no-op, so an already bound row is never replaced.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DBAccessPointParameterPropertyColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DBAccessPointParameterProperty>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still open and usable on this thread before reading the string
     * column; a null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$clazz() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clazzColKey);
    }

    /**
     * Writes during construction follow the default-value rule; all later writes need a valid
     * Realm and go straight to the row.
     */
    public void realmSet$clazz(String value) {
        // newProxyInstance passes false for acceptDefaultValue, so any write made while the proxy
        // is being built is dropped and the stored value stays as it is.
        if (proxyState.isUnderConstruction()) {
            // When defaults are accepted, the write goes through the table with the trailing flag
            // set to true, which marks it as a default-value write.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clazzColKey, row.getObjectKey(),true);
            } else {
                row.getTable().setString(columnInfo.clazzColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Outside construction, the Realm must be valid, which also requires an active write
        // transaction for the row setters to succeed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clazzColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.clazzColKey, value);
        }
    }

    /**
     * Returns null for a null cell, otherwise the stored long narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$position() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.positionColKey)) {
            return null;
        } else {
            // The narrowing keeps only the low 32 bits, so a stored 4294967297 (2^32 + 1) reads
            // back as 1.
            return (int) proxyState.getRow$realm().getLong(columnInfo.positionColKey);
        }
    }

    /**
     * Follows the same construction and default-value rules as realmSet$clazz; a non-null Integer
     * is unboxed and widened to long before it is stored.
     */
    public void realmSet$position(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.positionColKey, row.getObjectKey(),true);
            } else {
                row.getTable().setLong(columnInfo.positionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.positionColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.positionColKey, value);
        }
    }

    /**
     * Same null handling and int narrowing as realmGet$position, applied to the forceColumn
     * column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$forceColumn() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.forceColumnColKey)) {
            return null;
        } else {
            return (int) proxyState.getRow$realm().getLong(columnInfo.forceColumnColKey);
        }
    }

    /**
     * Same construction, default-value and null rules as the other setters, applied to the
     * forceColumn column.
     */
    public void realmSet$forceColumn(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.forceColumnColKey, row.getObjectKey(),true);
            } else {
                row.getTable().setLong(columnInfo.forceColumnColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.forceColumnColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.forceColumnColKey, value);
        }
    }

    /**
     * Describes the table layout this proxy expects, which is what createColumnInfo resolves keys
     * against.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Class name, not embedded, sized for three persisted and no computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DBAccessPointParameterProperty", false, 3, 0);
        // Each property is declared with no primary key, no index and not required, so all three
        // columns accept null.
        builder.addPersistedProperty("", "clazz", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "position", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "forceColumn", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves keys from the given schema and returns a fresh column info.
     */
    public static DBAccessPointParameterPropertyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DBAccessPointParameterPropertyColumnInfo(schemaInfo);
    }

    /**
     * Table name used by the schema, kept equal to INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "DBAccessPointParameterProperty";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DBAccessPointParameterProperty";
    }

    /**
     * Always creates a new managed object, since there is no primary key to match an existing row
     * on. Keys missing from the JSON leave the new row's values untouched, and explicit JSON nulls
     * store null.
     */
    @SuppressWarnings("cast")
    public static DBAccessPointParameterProperty createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so the object is created with every column available.
        final List<String> excludeFields = Collections.emptyList();
        // The true argument allows default values, so construction-time writes in the model are
        // kept in the new row.
        DBAccessPointParameterProperty obj = realm.createObjectInternal(DBAccessPointParameterProperty.class, true, excludeFields);
        final com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface objProxy = (com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface) obj;
        if (json.has("clazz")) {
            if (json.isNull("clazz")) {
                objProxy.realmSet$clazz(null);
            } else {
                // getString may convert a non-string value to its text; the cast is a no-op.
                objProxy.realmSet$clazz((String) json.getString("clazz"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                objProxy.realmSet$position(null);
            } else {
                // Throws JSONException when the value cannot be turned into an int.
                objProxy.realmSet$position((int) json.getInt("position"));
            }
        }
        if (json.has("forceColumn")) {
            if (json.isNull("forceColumn")) {
                objProxy.realmSet$forceColumn(null);
            } else {
                objProxy.realmSet$forceColumn((int) json.getInt("forceColumn"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged instance first, then copies it in, so the proxy's
     * construction rules do not apply while reading. Fields are accepted in any order, and if a
     * name repeats, the last value wins.
     */
    @SuppressWarnings("cast")
    public static DBAccessPointParameterProperty createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain unmanaged instance; its setters act on Java fields, not on a row.
        final DBAccessPointParameterProperty obj = new DBAccessPointParameterProperty();
        final com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface objProxy = (com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("clazz")) {
                // peek lets a JSON null be told apart from a value, because nextString and nextInt
                // throw on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$clazz((String) reader.nextString());
                } else {
                    // The null token must still be consumed, or the reader stays on it and the
                    // next nextName call fails.
                    reader.skipValue();
                    objProxy.realmSet$clazz(null);
                }
            } else if (name.equals("position")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$position((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$position(null);
                }
            } else if (name.equals("forceColumn")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$forceColumn((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$forceColumn(null);
                }
            } else {
                // Unknown names are skipped, together with any nested value, so extra JSON keys do
                // not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm needs an open write transaction and returns the managed proxy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by handing realm, row and column info to the
     * constructor through the thread-local context.
     */
    static com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // false for acceptDefaultValue, so construction-time writes cannot overwrite the data
        // already in the row.
        context.set(realm, row, realm.getSchema().getColumnInfo(DBAccessPointParameterProperty.class), false, Collections.<String> emptyList());
        com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxy obj = new com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxy();
        // Cleared right after construction, so the next proxy built on this thread cannot pick up
        // this row.
        context.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already managed by a Realm at the same path, and
     * throws when it belongs to a Realm on another thread. Otherwise it reuses a copy from the
     * cache or makes a new row.
     */
    public static DBAccessPointParameterProperty copyOrUpdate(Realm realm, DBAccessPointParameterPropertyColumnInfo columnInfo, DBAccessPointParameterProperty object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and always end up copied, because they cannot be
        // returned as live objects of this Realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Live objects are bound to their thread, so reading them from this thread to copy
                // them would fail.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Matching paths mean the object is already stored in this Realm, so no copy is
                // needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps sources already copied in this operation to their new proxies, so shared
        // references resolve to a single row.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (DBAccessPointParameterProperty) realmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds one new row from the source's three field values and returns its proxy; the source
     * can be managed or unmanaged.
     */
    public static DBAccessPointParameterProperty copy(Realm realm, DBAccessPointParameterPropertyColumnInfo columnInfo, DBAccessPointParameterProperty newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, without copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DBAccessPointParameterProperty) cachedRealmObject;
        }

        final com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface source = (com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface) newObject;
        Table table = realm.getTable(DBAccessPointParameterProperty.class);
        // The builder collects the values first, so the row is created and filled in a single
        // native step.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.clazzColKey, source.realmGet$clazz());
        builder.addInteger(columnInfo.positionColKey, source.realmGet$position());
        builder.addInteger(columnInfo.forceColumnColKey, source.realmGet$forceColumn());

        // Create the underlying object and cache it
        com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        // Caching after creation makes later references to the same source return this proxy
        // rather than a second row.
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * Returns the object key of the stored row. A managed object from the same Realm gives its
     * existing key, otherwise a new row is created.
     */
    public static long insert(Realm realm, DBAccessPointParameterProperty object, Map<RealmModel,Long> cache) {
        // Frozen objects are not reused here, even from the same Realm; they get a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DBAccessPointParameterProperty.class);
        long tableNativePtr = table.getNativePtr();
        DBAccessPointParameterPropertyColumnInfo columnInfo = (DBAccessPointParameterPropertyColumnInfo) realm.getSchema().getColumnInfo(DBAccessPointParameterProperty.class);
        // Creates an empty row whose cells hold column defaults until set below.
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are written, so callers can map the source to its
        // row.
        cache.put(object, objKey);
        String realmGet$clazz = ((com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface) object).realmGet$clazz();
        // Null values are skipped and the new row keeps its column default; insertOrUpdate writes
        // null explicitly instead.
        if (realmGet$clazz != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clazzColKey, objKey, realmGet$clazz, false);
        }
        Integer realmGet$position = ((com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface) object).realmGet$position();
        if (realmGet$position != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, objKey, realmGet$position, false);
        }
        Integer realmGet$forceColumn = ((com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface) object).realmGet$forceColumn();
        if (realmGet$forceColumn != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.forceColumnColKey, objKey, realmGet$forceColumn, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert. It reuses the table pointer and column info across objects and skips
     * any object already in the cache, so duplicates in the iterator produce one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DBAccessPointParameterProperty.class);
        long tableNativePtr = table.getNativePtr();
        DBAccessPointParameterPropertyColumnInfo columnInfo = (DBAccessPointParameterPropertyColumnInfo) realm.getSchema().getColumnInfo(DBAccessPointParameterProperty.class);
        DBAccessPointParameterProperty object = null;
        while (objects.hasNext()) {
            object = (DBAccessPointParameterProperty) objects.next();
            // A cached object was handled earlier in this batch and keeps its first key.
            if(cache.containsKey(object)) {
                continue;
            }
            // Same-Realm managed objects only record their existing key and get no new row.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$clazz = ((com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface) object).realmGet$clazz();
            if (realmGet$clazz != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clazzColKey, objKey, realmGet$clazz, false);
            }
            Integer realmGet$position = ((com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface) object).realmGet$position();
            if (realmGet$position != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, objKey, realmGet$position, false);
            }
            Integer realmGet$forceColumn = ((com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface) object).realmGet$forceColumn();
            if (realmGet$forceColumn != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.forceColumnColKey, objKey, realmGet$forceColumn, false);
            }
        }
    }

    /**
     * Same flow as insert, except that null fields are written as explicit nulls, so every column
     * of the new row reflects the source.
     */
    public static long insertOrUpdate(Realm realm, DBAccessPointParameterProperty object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DBAccessPointParameterProperty.class);
        long tableNativePtr = table.getNativePtr();
        DBAccessPointParameterPropertyColumnInfo columnInfo = (DBAccessPointParameterPropertyColumnInfo) realm.getSchema().getColumnInfo(DBAccessPointParameterProperty.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$clazz = ((com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface) object).realmGet$clazz();
        if (realmGet$clazz != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clazzColKey, objKey, realmGet$clazz, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clazzColKey, objKey, false);
        }
        Integer realmGet$position = ((com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface) object).realmGet$position();
        if (realmGet$position != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, objKey, realmGet$position, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.positionColKey, objKey, false);
        }
        Integer realmGet$forceColumn = ((com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface) object).realmGet$forceColumn();
        if (realmGet$forceColumn != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.forceColumnColKey, objKey, realmGet$forceColumn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.forceColumnColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skip and same-Realm key reuse as the bulk
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DBAccessPointParameterProperty.class);
        long tableNativePtr = table.getNativePtr();
        DBAccessPointParameterPropertyColumnInfo columnInfo = (DBAccessPointParameterPropertyColumnInfo) realm.getSchema().getColumnInfo(DBAccessPointParameterProperty.class);
        DBAccessPointParameterProperty object = null;
        while (objects.hasNext()) {
            object = (DBAccessPointParameterProperty) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$clazz = ((com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface) object).realmGet$clazz();
            if (realmGet$clazz != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clazzColKey, objKey, realmGet$clazz, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.clazzColKey, objKey, false);
            }
            Integer realmGet$position = ((com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface) object).realmGet$position();
            if (realmGet$position != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.positionColKey, objKey, realmGet$position, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.positionColKey, objKey, false);
            }
            Integer realmGet$forceColumn = ((com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface) object).realmGet$forceColumn();
            if (realmGet$forceColumn != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.forceColumnColKey, objKey, realmGet$forceColumn, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.forceColumnColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, keyed by the source in the cache so that the
     * same source always maps to one copy. The depth bookkeeping lets a copy reached again at a
     * shallower depth be refilled.
     */
    public static DBAccessPointParameterProperty createDetachedCopy(DBAccessPointParameterProperty realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null source or once the requested depth is exceeded; for example,
        // maxDepth 0 still copies the root at depth 0.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        DBAccessPointParameterProperty unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new DBAccessPointParameterProperty();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // When a copy already exists at the same or a shallower depth, it is returned as is.
            // First reached at depth 2 and again at depth 1, the object is refilled and minDepth
            // becomes 1; reached again at depth 3 after 1, the cached copy is returned.
            if (currentDepth >= cachedObject.minDepth) {
                return (DBAccessPointParameterProperty) cachedObject.object;
            }
            unmanagedObject = (DBAccessPointParameterProperty) cachedObject.object;
            // Lowering minDepth records the shallowest depth at which this object has been copied.
            cachedObject.minDepth = currentDepth;
        }
        final com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface unmanagedCopy = (com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface) unmanagedObject;
        final com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface realmSource = (com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface) realmObject;
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedCopy.realmSet$clazz(realmSource.realmGet$clazz());
        unmanagedCopy.realmSet$position(realmSource.realmGet$position());
        unmanagedCopy.realmSet$forceColumn(realmSource.realmGet$forceColumn());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed object; otherwise the result looks like
     * DBAccessPointParameterProperty = proxy[{clazz:abc},{position:3},{forceColumn:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DBAccessPointParameterProperty = proxy[");
        stringBuilder.append("{clazz:");
        stringBuilder.append(realmGet$clazz() != null ? realmGet$clazz() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position() != null ? realmGet$position() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forceColumn:");
        stringBuilder.append(realmGet$forceColumn() != null ? realmGet$forceColumn() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row (realm path, table name and object key) rather than
     * the field values, so it matches equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its high half into its low half; key
        // 0x100000002 gives 2 ^ 1 = 3.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they point to the same row of the same table, in Realms at the
     * same path, with the same frozen state and the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxy aDBAccessPointParameterProperty = (com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxy)o;

        BaseRealm otherRealm = aDBAccessPointParameterProperty.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from different versions are unequal even when they point to the same row, which
        // keeps a frozen snapshot distinct from later versions.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aDBAccessPointParameterProperty.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // The object key is compared last, because it only identifies a row within a given table.
        if (proxyState.getRow$realm().getObjectKey() != aDBAccessPointParameterProperty.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
