package io.realm;

/**
 * The fields of DBAccessPointParameterProperty as its proxy reads and writes them.
 */
public interface com_dorrodor_database_model_DBAccessPointParameterPropertyRealmProxyInterface {
    public String realmGet$clazz();
    public void realmSet$clazz(String value);
    public Integer realmGet$position();
    public void realmSet$position(Integer value);
    public Integer realmGet$forceColumn();
    public void realmSet$forceColumn(Integer value);
}
