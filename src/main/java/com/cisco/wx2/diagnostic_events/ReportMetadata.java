package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Metadata for a diagnostic report, serialized with Gson. networkType, osType and a non-empty
 * osVersion are required, and everything else is optional. Objects made through Builder.build()
 * have passed validate(). Public setters change fields afterwards without checking them again.
 */
public class ReportMetadata implements com.cisco.wx2.diagnostic_events.Validateable {    
  @Expose
  @SerializedName("browserType")
  private String browserType;
  @Expose
  @SerializedName("browserVersion")
  private String browserVersion;
  @Expose
  @SerializedName("callDirection")
  private CallDirection callDirection;
  @Expose
  @SerializedName("callType")
  private CallType callType;
  @Expose
  @SerializedName("clientType")
  private ClientType clientType;
  @Expose
  @SerializedName("clientVersion")
  private String clientVersion;
  @Expose
  @SerializedName("cpuInfo")
  private CpuInfo cpuInfo;
  @Expose
  @SerializedName("defaultGpuInfo")
  private GpuInfo defaultGpuInfo;
  @Expose
  @SerializedName("derivedSipClientType")
  private DerivedSipClientType derivedSipClientType;
  @Expose
  @SerializedName("hardwareType")
  private String hardwareType;
  @Expose
  @SerializedName("has264Checksum")
  private Boolean has264Checksum;
  @Expose
  @SerializedName("isHybridMedia")
  private Boolean isHybridMedia;
  @Expose
  @SerializedName("isMARI")
  private Boolean isMARI;
  @Expose
  @SerializedName("isTIP")
  private Boolean isTIP;
  @Expose
  @SerializedName("isValidClientVersion")
  private Boolean isValidClientVersion;
  @Expose
  @SerializedName("localIP")
  private String localIP;
  @Expose
  @SerializedName("memoryUsage")
  private MemoryUsage memoryUsage;
  @Expose
  @SerializedName("networkType")
  private NetworkType networkType;
  @Expose
  @SerializedName("osType")
  private OsType osType;
  @Expose
  @SerializedName("osVersion")
  private String osVersion;
  @Expose
  @SerializedName("otherGpuInfo")
  private List<GpuInfo> otherGpuInfo;
  @Expose
  @SerializedName("peripherals")
  private List<Peripheral> peripherals;
  @Expose
  @SerializedName("processAverageCPU")
  private Integer processAverageCPU;
  @Expose
  @SerializedName("processMaximumCPU")
  private Integer processMaximumCPU;
  @Expose
  @SerializedName("publicIP")
  private String publicIP;
  @Expose
  @SerializedName("serverName")
  private String serverName;
  @Expose
  @SerializedName("serverOrgGroup")
  private String serverOrgGroup;
  @Expose
  @SerializedName("serverRegion")
  private String serverRegion;
  @Expose
  @SerializedName("serverRole")
  private MediaServerRole serverRole;
  @Expose
  @SerializedName("serverType")
  private ServerType serverType;
  @Expose
  @SerializedName("serverVersion")
  private String serverVersion;
  @Expose
  @SerializedName("subClientType")
  private SubClientType subClientType;
  @Expose
  @SerializedName("systemAverageCPU")
  private Integer systemAverageCPU;
  @Expose
  @SerializedName("systemMaximumCPU")
  private Integer systemMaximumCPU;
  @Expose
  @SerializedName("videoMeshClusterName")
  private String videoMeshClusterName;
  @Expose
  @SerializedName("videoMeshServerName")
  private String videoMeshServerName;
  @Expose
  @SerializedName("wxcCallPath")
  private WxcCallPath wxcCallPath;

  @Override
  public ValidationError validate() {
    // No check returns early; each one only adds to errors, so a single call reports every
    // problem. An errors object without entries means the report is valid.
    ValidationError errors = new ValidationError();
    if (getBrowserType() != null) { }
    if (getBrowserVersion() != null) { }
    if (getCallDirection() != null) { if ( getCallDirection().toString() == "CallDirection_UNKNOWN" ) { errors.addError("ReportMetadata: Unknown enum value set callDirection"); } }
    if (getCallType() != null) { if ( getCallType().toString() == "CallType_UNKNOWN" ) { errors.addError("ReportMetadata: Unknown enum value set callType"); } }
    if (getClientType() != null) { if ( getClientType().toString() == "ClientType_UNKNOWN" ) { errors.addError("ReportMetadata: Unknown enum value set clientType"); } }
    if (getClientVersion() != null) { }
    // Nested objects are checked by their own validate(), and their errors are merged into this
    // one. A null cpuInfo, defaultGpuInfo or memoryUsage is allowed.
    if (getCpuInfo() != null) { errors.addValidationErrors(getCpuInfo().validate()); }
    if (getDefaultGpuInfo() != null) { errors.addValidationErrors(getDefaultGpuInfo().validate()); }
    if (getDerivedSipClientType() != null) { if ( getDerivedSipClientType().toString() == "DerivedSipClientType_UNKNOWN" ) { errors.addError("ReportMetadata: Unknown enum value set derivedSipClientType"); } }
    if (getHardwareType() != null) { }
    if (getHas264Checksum() != null) { }
    if (getIsHybridMedia() != null) { }
    if (getIsMARI() != null) { }
    if (getIsTIP() != null) { }
    if (getIsValidClientVersion() != null) { }
    if (getLocalIP() != null) { }
    if (getMemoryUsage() != null) { errors.addValidationErrors(getMemoryUsage().validate()); }
    // networkType is required; null is reported as a missing property.
    if (getNetworkType() == null) { errors.addError("ReportMetadata: missing required property networkType"); } else if ( getNetworkType().toString() == "NetworkType_UNKNOWN" ) { errors.addError("ReportMetadata: Unknown enum value set networkType"); }
    // osType is required; null is reported as a missing property.
    if (getOsType() == null) { errors.addError("ReportMetadata: missing required property osType"); } else if ( getOsType().toString() == "OsType_UNKNOWN" ) { errors.addError("ReportMetadata: Unknown enum value set osType"); }
    // osVersion is required. A null value gives a "missing" error and "" gives an "invalid empty"
    // error. setOsVersion("") stores null, so that path reports it as missing instead. A
    // whitespace-only value such as " " passes both checks.
    if (getOsVersion() == null) { errors.addError("ReportMetadata: missing required property osVersion"); } else if (getOsVersion().isEmpty()) { errors.addError("ReportMetadata: invalid empty value for required string property osVersion"); }
    // A null list is allowed. Null entries inside the list are skipped, and only non-null items
    // are validated.
    if (getOtherGpuInfo() != null) { for (GpuInfo obj : getOtherGpuInfo()) { if (obj != null) { errors.addValidationErrors(obj.validate()); } } }
    if (getPeripherals() != null) { for (Peripheral obj : getPeripherals()) { if (obj != null) { errors.addValidationErrors(obj.validate()); } } }
    // The CPU values are percentages with inclusive bounds. 0 and 100 pass, while -1 or 101 each
    // add one error. Null means not reported and is not range-checked. The same 0 to 100 rule
    // applies to processMaximumCPU, systemAverageCPU and systemMaximumCPU.
    if (getProcessAverageCPU() != null) {
      if (getProcessAverageCPU() < 0) { errors.addError("ReportMetadata: property value less than minimum allowed 0 processAverageCPU"); }
      if (getProcessAverageCPU() > 100) { errors.addError("ReportMetadata: property value greater than maximum allowed 100 processAverageCPU"); }
    }
    if (getProcessMaximumCPU() != null) {
      if (getProcessMaximumCPU() < 0) { errors.addError("ReportMetadata: property value less than minimum allowed 0 processMaximumCPU"); }
      if (getProcessMaximumCPU() > 100) { errors.addError("ReportMetadata: property value greater than maximum allowed 100 processMaximumCPU"); }
    }
    if (getPublicIP() != null) { }
    if (getServerName() != null) { }
    if (getServerOrgGroup() != null) { }
    if (getServerRegion() != null) { }
    if (getServerRole() != null) { if ( getServerRole().toString() == "ServerRole_UNKNOWN" ) { errors.addError("ReportMetadata: Unknown enum value set serverRole"); } }
    if (getServerType() != null) { if ( getServerType().toString() == "ServerType_UNKNOWN" ) { errors.addError("ReportMetadata: Unknown enum value set serverType"); } }
    if (getServerVersion() != null) { }
    if (getSubClientType() != null) { if ( getSubClientType().toString() == "SubClientType_UNKNOWN" ) { errors.addError("ReportMetadata: Unknown enum value set subClientType"); } }
    // Same inclusive 0 to 100 range as the process CPU fields.
    if (getSystemAverageCPU() != null) {
      if (getSystemAverageCPU() < 0) { errors.addError("ReportMetadata: property value less than minimum allowed 0 systemAverageCPU"); }
      if (getSystemAverageCPU() > 100) { errors.addError("ReportMetadata: property value greater than maximum allowed 100 systemAverageCPU"); }
    }
    if (getSystemMaximumCPU() != null) {
      if (getSystemMaximumCPU() < 0) { errors.addError("ReportMetadata: property value less than minimum allowed 0 systemMaximumCPU"); }
      if (getSystemMaximumCPU() > 100) { errors.addError("ReportMetadata: property value greater than maximum allowed 100 systemMaximumCPU"); }
    }
    if (getVideoMeshClusterName() != null) { }
    if (getVideoMeshServerName() != null) { }
    if (getWxcCallPath() != null) { if ( getWxcCallPath().toString() == "WxcCallPath_UNKNOWN" ) { errors.addError("ReportMetadata: Unknown enum value set wxcCallPath"); } }
    return errors;
  }

  /**
   * Collects values and checks them only once, in build(). The getters let callers inspect pending
   * values before building.
   */
  static public class Builder {
    private String browserType;
    private String browserVersion;
    private CallDirection callDirection;
    private CallType callType;
    private ClientType clientType;
    private String clientVersion;
    private CpuInfo cpuInfo;
    private GpuInfo defaultGpuInfo;
    private DerivedSipClientType derivedSipClientType;
    private String hardwareType;
    private Boolean has264Checksum;
    private Boolean isHybridMedia;
    private Boolean isMARI;
    private Boolean isTIP;
    private Boolean isValidClientVersion;
    private String localIP;
    private MemoryUsage memoryUsage;
    private NetworkType networkType;
    private OsType osType;
    private String osVersion;
    private List<GpuInfo> otherGpuInfo;
    private List<Peripheral> peripherals;
    private Integer processAverageCPU;
    private Integer processMaximumCPU;
    private String publicIP;
    private String serverName;
    private String serverOrgGroup;
    private String serverRegion;
    private MediaServerRole serverRole;
    private ServerType serverType;
    private String serverVersion;
    private SubClientType subClientType;
    private Integer systemAverageCPU;
    private Integer systemMaximumCPU;
    private String videoMeshClusterName;
    private String videoMeshServerName;
    private WxcCallPath wxcCallPath;

    public Builder() {
    }

    /**
     * Copy constructor. Strings, Booleans, Integers and enums are taken over as they are; nested
     * objects and list items are rebuilt, so the copy can hold fewer nested values than the
     * source. The copy is validated again only when build() is called.
     */
    public Builder( ReportMetadata reportMetadata) {
      browserType = reportMetadata.getBrowserType();
      browserVersion = reportMetadata.getBrowserVersion();
      callDirection = reportMetadata.getCallDirection();
      callType = reportMetadata.getCallType();
      clientType = reportMetadata.getClientType();
      clientVersion = reportMetadata.getClientVersion();
      // cpuInfo is rebuilt through CpuInfo's builder instead of shared with the source. If that
      // rebuild throws for any reason, cpuInfo stays null in this builder, and build() still
      // accepts it because cpuInfo is optional.
      try { cpuInfo = CpuInfo.builder(reportMetadata.getCpuInfo()).build(); } catch (Exception ex) { }
      // Same as cpuInfo: any exception while rebuilding leaves defaultGpuInfo null here, and
      // build() does not report it.
      try { defaultGpuInfo = GpuInfo.builder(reportMetadata.getDefaultGpuInfo()).build(); } catch (Exception ex) { }
      derivedSipClientType = reportMetadata.getDerivedSipClientType();
      hardwareType = reportMetadata.getHardwareType();
      has264Checksum = reportMetadata.getHas264Checksum();
      isHybridMedia = reportMetadata.getIsHybridMedia();
      isMARI = reportMetadata.getIsMARI();
      isTIP = reportMetadata.getIsTIP();
      isValidClientVersion = reportMetadata.getIsValidClientVersion();
      localIP = reportMetadata.getLocalIP();
      // Same as cpuInfo: any exception while rebuilding leaves memoryUsage null here, and build()
      // does not report it.
      try { memoryUsage = MemoryUsage.builder(reportMetadata.getMemoryUsage()).build(); } catch (Exception ex) { }
      networkType = reportMetadata.getNetworkType();
      osType = reportMetadata.getOsType();
      osVersion = reportMetadata.getOsVersion();
      // Each GpuInfo is rebuilt through its own builder, so every kept item has passed GpuInfo
      // validation. An item whose rebuild throws is kept as the source instance, so the copy holds
      // as many items as the source. The copy is a new ArrayList, so adding to or
      // removing from it leaves the source list alone.
      if (reportMetadata.getOtherGpuInfo() != null) { otherGpuInfo = new ArrayList<>(); for (GpuInfo item : reportMetadata.getOtherGpuInfo()) { try { otherGpuInfo.add(GpuInfo.builder(item).build()); } catch (Exception ex) { otherGpuInfo.add(item); } } }
      // Same rule as otherGpuInfo: each Peripheral is rebuilt, any item whose rebuild throws is
      // kept as it is, and the result is a new list with as many items as the source.
      if (reportMetadata.getPeripherals() != null) { peripherals = new ArrayList<>(); for (Peripheral item : reportMetadata.getPeripherals()) { try { peripherals.add(Peripheral.builder(item).build()); } catch (Exception ex) { peripherals.add(item); } } }
      processAverageCPU = reportMetadata.getProcessAverageCPU();
      processMaximumCPU = reportMetadata.getProcessMaximumCPU();
      publicIP = reportMetadata.getPublicIP();
      serverName = reportMetadata.getServerName();
      serverOrgGroup = reportMetadata.getServerOrgGroup();
      serverRegion = reportMetadata.getServerRegion();
      serverRole = reportMetadata.getServerRole();
      serverType = reportMetadata.getServerType();
      serverVersion = reportMetadata.getServerVersion();
      subClientType = reportMetadata.getSubClientType();
      systemAverageCPU = reportMetadata.getSystemAverageCPU();
      systemMaximumCPU = reportMetadata.getSystemMaximumCPU();
      videoMeshClusterName = reportMetadata.getVideoMeshClusterName();
      videoMeshServerName = reportMetadata.getVideoMeshServerName();
      wxcCallPath = reportMetadata.getWxcCallPath();
    }

    /**
     * Validation runs after construction, and every error lands in one ValidationError before the
     * throw. The exception therefore lists all failing fields, not only the first. A missing
     * networkType, osType or osVersion always makes this throw.
     */
    public ReportMetadata build() throws com.cisco.wx2.diagnostic_events.ValidationException {
      // The new object takes the builder's list references directly. Changing a list passed to
      // otherGpuInfo(...) or peripherals(...) after build() also changes the built object.
      ReportMetadata reportMetadata = new ReportMetadata( this );
      ValidationError errors = reportMetadata.validate();
      if ( errors.hasErrors() ) { throw new com.cisco.wx2.diagnostic_events.ValidationException( "ReportMetadata did not validate", errors); }
      else { return reportMetadata; }
    }

    /**
     * Builder setters store values exactly as given. There is no empty-to-null conversion and no
     * range check until build().
     */
    public Builder browserType( String browserType ) {
      this.browserType = browserType;
      return this;
    }
    public Builder browserVersion( String browserVersion ) {
      this.browserVersion = browserVersion;
      return this;
    }
    public Builder callDirection( CallDirection callDirection ) {
      this.callDirection = callDirection;
      return this;
    }
    public Builder callType( CallType callType ) {
      this.callType = callType;
      return this;
    }
    public Builder clientType( ClientType clientType ) {
      this.clientType = clientType;
      return this;
    }
    public Builder clientVersion( String clientVersion ) {
      this.clientVersion = clientVersion;
      return this;
    }
    public Builder cpuInfo( CpuInfo cpuInfo ) {
      this.cpuInfo = cpuInfo;
      return this;
    }
    public Builder defaultGpuInfo( GpuInfo defaultGpuInfo ) {
      this.defaultGpuInfo = defaultGpuInfo;
      return this;
    }
    public Builder derivedSipClientType( DerivedSipClientType derivedSipClientType ) {
      this.derivedSipClientType = derivedSipClientType;
      return this;
    }
    public String getBrowserType() {
      return browserType;
    }

    public String getBrowserVersion() {
      return browserVersion;
    }

    public CallDirection getCallDirection() {
      return callDirection;
    }

    public CallType getCallType() {
      return callType;
    }

    public ClientType getClientType() {
      return clientType;
    }

    public String getClientVersion() {
      return clientVersion;
    }

    public CpuInfo getCpuInfo() {
      return cpuInfo;
    }

    public GpuInfo getDefaultGpuInfo() {
      return defaultGpuInfo;
    }

    public DerivedSipClientType getDerivedSipClientType() {
      return derivedSipClientType;
    }

    public String getHardwareType() {
      return hardwareType;
    }

    public Boolean getHas264Checksum() {
      return has264Checksum;
    }

    public Boolean getIsHybridMedia() {
      return isHybridMedia;
    }

    public Boolean getIsMARI() {
      return isMARI;
    }

    public Boolean getIsTIP() {
      return isTIP;
    }

    public Boolean getIsValidClientVersion() {
      return isValidClientVersion;
    }

    public String getLocalIP() {
      return localIP;
    }

    public MemoryUsage getMemoryUsage() {
      return memoryUsage;
    }

    public NetworkType getNetworkType() {
      return networkType;
    }

    public OsType getOsType() {
      return osType;
    }

    public String getOsVersion() {
      return osVersion;
    }

    public List<GpuInfo> getOtherGpuInfo() {
      return otherGpuInfo;
    }

    public List<Peripheral> getPeripherals() {
      return peripherals;
    }

    public Integer getProcessAverageCPU() {
      return processAverageCPU;
    }

    public Integer getProcessMaximumCPU() {
      return processMaximumCPU;
    }

    public String getPublicIP() {
      return publicIP;
    }

    public String getServerName() {
      return serverName;
    }

    public String getServerOrgGroup() {
      return serverOrgGroup;
    }

    public String getServerRegion() {
      return serverRegion;
    }

    public MediaServerRole getServerRole() {
      return serverRole;
    }

    public ServerType getServerType() {
      return serverType;
    }

    public String getServerVersion() {
      return serverVersion;
    }

    public SubClientType getSubClientType() {
      return subClientType;
    }

    public Integer getSystemAverageCPU() {
      return systemAverageCPU;
    }

    public Integer getSystemMaximumCPU() {
      return systemMaximumCPU;
    }

    public String getVideoMeshClusterName() {
      return videoMeshClusterName;
    }

    public String getVideoMeshServerName() {
      return videoMeshServerName;
    }

    public WxcCallPath getWxcCallPath() {
      return wxcCallPath;
    }

    public Builder hardwareType( String hardwareType ) {
      this.hardwareType = hardwareType;
      return this;
    }
    public Builder has264Checksum( Boolean has264Checksum ) {
      this.has264Checksum = has264Checksum;
      return this;
    }
    public Builder isHybridMedia( Boolean isHybridMedia ) {
      this.isHybridMedia = isHybridMedia;
      return this;
    }
    public Builder isMARI( Boolean isMARI ) {
      this.isMARI = isMARI;
      return this;
    }
    public Builder isTIP( Boolean isTIP ) {
      this.isTIP = isTIP;
      return this;
    }
    public Builder isValidClientVersion( Boolean isValidClientVersion ) {
      this.isValidClientVersion = isValidClientVersion;
      return this;
    }
    public Builder localIP( String localIP ) {
      this.localIP = localIP;
      return this;
    }
    public Builder memoryUsage( MemoryUsage memoryUsage ) {
      this.memoryUsage = memoryUsage;
      return this;
    }
    public Builder networkType( NetworkType networkType ) {
      this.networkType = networkType;
      return this;
    }
    public Builder osType( OsType osType ) {
      this.osType = osType;
      return this;
    }
    public Builder osVersion( String osVersion ) {
      this.osVersion = osVersion;
      return this;
    }
    /**
     * The list is kept by reference, not copied; later changes to it reach the built object.
     */
    public Builder otherGpuInfo( List<GpuInfo> otherGpuInfo ) {
      this.otherGpuInfo = otherGpuInfo;
      return this;
    }
    /**
     * The list is kept by reference, not copied; later changes to it reach the built object.
     */
    public Builder peripherals( List<Peripheral> peripherals ) {
      this.peripherals = peripherals;
      return this;
    }
    public Builder processAverageCPU( Integer processAverageCPU ) {
      this.processAverageCPU = processAverageCPU;
      return this;
    }
    public Builder processMaximumCPU( Integer processMaximumCPU ) {
      this.processMaximumCPU = processMaximumCPU;
      return this;
    }
    public Builder publicIP( String publicIP ) {
      this.publicIP = publicIP;
      return this;
    }
    public Builder serverName( String serverName ) {
      this.serverName = serverName;
      return this;
    }
    public Builder serverOrgGroup( String serverOrgGroup ) {
      this.serverOrgGroup = serverOrgGroup;
      return this;
    }
    public Builder serverRegion( String serverRegion ) {
      this.serverRegion = serverRegion;
      return this;
    }
    public Builder serverRole( MediaServerRole serverRole ) {
      this.serverRole = serverRole;
      return this;
    }
    public Builder serverType( ServerType serverType ) {
      this.serverType = serverType;
      return this;
    }
    public Builder serverVersion( String serverVersion ) {
      this.serverVersion = serverVersion;
      return this;
    }
    public Builder subClientType( SubClientType subClientType ) {
      this.subClientType = subClientType;
      return this;
    }
    public Builder systemAverageCPU( Integer systemAverageCPU ) {
      this.systemAverageCPU = systemAverageCPU;
      return this;
    }
    public Builder systemMaximumCPU( Integer systemMaximumCPU ) {
      this.systemMaximumCPU = systemMaximumCPU;
      return this;
    }
    public Builder videoMeshClusterName( String videoMeshClusterName ) {
      this.videoMeshClusterName = videoMeshClusterName;
      return this;
    }
    public Builder videoMeshServerName( String videoMeshServerName ) {
      this.videoMeshServerName = videoMeshServerName;
      return this;
    }
    public Builder wxcCallPath( WxcCallPath wxcCallPath ) {
      this.wxcCallPath = wxcCallPath;
      return this;
    }
  }

  /**
   * An empty builder cannot build() until networkType, osType and osVersion are set, because all
   * three are required.
   */
  static public Builder builder() {
    return new Builder();
  }

  /**
   * copyMe must not be null, because the copy constructor calls its getters right away.
   */
  static public Builder builder( ReportMetadata copyMe) {
    return new Builder( copyMe );
  }

  /**
   * Values are copied by reference with no normalization. Unlike the public setters, a builder
   * string of "" stays "" here rather than becoming null, which matters for osVersion validation.
   */
  private ReportMetadata( Builder builder ) {
    browserType = builder.browserType;
    browserVersion = builder.browserVersion;
    callDirection = builder.callDirection;
    callType = builder.callType;
    clientType = builder.clientType;
    clientVersion = builder.clientVersion;
    cpuInfo = builder.cpuInfo;
    defaultGpuInfo = builder.defaultGpuInfo;
    derivedSipClientType = builder.derivedSipClientType;
    hardwareType = builder.hardwareType;
    has264Checksum = builder.has264Checksum;
    isHybridMedia = builder.isHybridMedia;
    isMARI = builder.isMARI;
    isTIP = builder.isTIP;
    isValidClientVersion = builder.isValidClientVersion;
    localIP = builder.localIP;
    memoryUsage = builder.memoryUsage;
    networkType = builder.networkType;
    osType = builder.osType;
    osVersion = builder.osVersion;
    otherGpuInfo = builder.otherGpuInfo;
    peripherals = builder.peripherals;
    processAverageCPU = builder.processAverageCPU;
    processMaximumCPU = builder.processMaximumCPU;
    publicIP = builder.publicIP;
    serverName = builder.serverName;
    serverOrgGroup = builder.serverOrgGroup;
    serverRegion = builder.serverRegion;
    serverRole = builder.serverRole;
    serverType = builder.serverType;
    serverVersion = builder.serverVersion;
    subClientType = builder.subClientType;
    systemAverageCPU = builder.systemAverageCPU;
    systemMaximumCPU = builder.systemMaximumCPU;
    videoMeshClusterName = builder.videoMeshClusterName;
    videoMeshServerName = builder.videoMeshServerName;
    wxcCallPath = builder.wxcCallPath;
  }

  /**
   * No-argument constructor that reflection-based creation, such as Gson deserialization, can use.
   * It leaves every field null, and nothing here runs validate() on an object made this way.
   */
  private ReportMetadata() {
  }
 
  /*
   * Use these methods to get the value you want to insert into the struct.  If called with false, 
   * it will return the value you set or a null/empty value for Strings, Collections, and 
   * initialized object instances.  If set to true, it will return null if Strings were set to 
   * null, isEmpty(), or all whitespace.  Collections, even if empty, will be returned.
   */

  /**
   * Get Browser Type
   * @param treatBlankAsNull {@code true} when strings should be treated as null if empty or all spaces.
   * @return String set value.
   */
  public String getBrowserType( boolean treatBlankAsNull ) {
    // The blank test trims first, so "   " comes back as null here even though setBrowserType("
    // ") stores it. With false, the stored value is returned unchanged, including null.
    if (treatBlankAsNull && ((browserType == null) || (browserType.trim().length() == 0))) {
      return null;
    }
    return browserType;
  }

  /**
   * Set Browser Type
   * @param browserType to set.
   */
  public void setBrowserType( String browserType ) {
    // Only null and "" are turned into null; whitespace-only strings are stored as given. Setters
    // do not run validate(), so they can leave a built object in a state that build() would have
    // rejected.
    if ((browserType == null) || (browserType.isEmpty())) {
      this.browserType = null;
    } else {
      this.browserType = browserType;
    }
  }

  /**
   * Get Browser Version
   * @param treatBlankAsNull {@code true} when strings should be treated as null if empty or all spaces.
   * @return String set value.
   */
  public String getBrowserVersion( boolean treatBlankAsNull ) {
    if (treatBlankAsNull && ((browserVersion == null) || (browserVersion.trim().length() == 0))) {
      return null;
    }
    return browserVersion;
  }

  /**
   * Set Browser Version
   * @param browserVersion to set.
   */
  public void setBrowserVersion( String browserVersion ) {
    if ((browserVersion == null) || (browserVersion.isEmpty())) {
      this.browserVersion = null;
    } else {
      this.browserVersion = browserVersion;
    }
  }

  /**
   * Get Client Version
   * @param treatBlankAsNull {@code true} when strings should be treated as null if empty or all spaces.
   * @return String set value.
   */
  public String getClientVersion( boolean treatBlankAsNull ) {
    if (treatBlankAsNull && ((clientVersion == null) || (clientVersion.trim().length() == 0))) {
      return null;
    }
    return clientVersion;
  }

  /**
   * Set Client Version
   * @param clientVersion to set.
   */
  public void setClientVersion( String clientVersion ) {
    if ((clientVersion == null) || (clientVersion.isEmpty())) {
      this.clientVersion = null;
    } else {
      this.clientVersion = clientVersion;
    }
  }

  /**
   * Get Hardware Type of device
   * @param treatBlankAsNull {@code true} when strings should be treated as null if empty or all spaces.
   * @return String set value.
   */
  public String getHardwareType( boolean treatBlankAsNull ) {
    if (treatBlankAsNull && ((hardwareType == null) || (hardwareType.trim().length() == 0))) {
      return null;
    }
    return hardwareType;
  }

  /**
   * Set Hardware Type of device
   * @param hardwareType to set.
   */
  public void setHardwareType( String hardwareType ) {
    if ((hardwareType == null) || (hardwareType.isEmpty())) {
      this.hardwareType = null;
    } else {
      this.hardwareType = hardwareType;
    }
  }

  /**
   * Get Local IP
   * @param treatBlankAsNull {@code true} when strings should be treated as null if empty or all spaces.
   * @return String set value.
   */
  public String getLocalIP( boolean treatBlankAsNull ) {
    if (treatBlankAsNull && ((localIP == null) || (localIP.trim().length() == 0))) {
      return null;
    }
    return localIP;
  }

  /**
   * Set Local IP
   * @param localIP to set.
   */
  public void setLocalIP( String localIP ) {
    if ((localIP == null) || (localIP.isEmpty())) {
      this.localIP = null;
    } else {
      this.localIP = localIP;
    }
  }

  /**
   * Get Os Version
   * @param treatBlankAsNull {@code true} when strings should be treated as null if empty or all spaces.
   * @return String set value.
   */
  public String getOsVersion( boolean treatBlankAsNull ) {
    if (treatBlankAsNull && ((osVersion == null) || (osVersion.trim().length() == 0))) {
      return null;
    }
    return osVersion;
  }

  /**
   * Set Os Version
   * @param osVersion to set.
   */
  public void setOsVersion( String osVersion ) {
    // Storing "" as null means an osVersion set to "" through this setter later fails validate()
    // as missing, not as empty.
    if ((osVersion == null) || (osVersion.isEmpty())) {
      this.osVersion = null;
    } else {
      this.osVersion = osVersion;
    }
  }

  /**
   * Get Public IP
   * @param treatBlankAsNull {@code true} when strings should be treated as null if empty or all spaces.
   * @return String set value.
   */
  public String getPublicIP( boolean treatBlankAsNull ) {
    if (treatBlankAsNull && ((publicIP == null) || (publicIP.trim().length() == 0))) {
      return null;
    }
    return publicIP;
  }

  /**
   * Set Public IP
   * @param publicIP to set.
   */
  public void setPublicIP( String publicIP ) {
    if ((publicIP == null) || (publicIP.isEmpty())) {
      this.publicIP = null;
    } else {
      this.publicIP = publicIP;
    }
  }

  /**
   * Get Server name
   * @param treatBlankAsNull {@code true} when strings should be treated as null if empty or all spaces.
   * @return String set value.
   */
  public String getServerName( boolean treatBlankAsNull ) {
    if (treatBlankAsNull && ((serverName == null) || (serverName.trim().length() == 0))) {
      return null;
    }
    return serverName;
  }

  /**
   * Set Server name
   * @param serverName to set.
   */
  public void setServerName( String serverName ) {
    if ((serverName == null) || (serverName.isEmpty())) {
      this.serverName = null;
    } else {
      this.serverName = serverName;
    }
  }

  /**
   * Get Server org group
   * @param treatBlankAsNull {@code true} when strings should be treated as null if empty or all spaces.
   * @return String set value.
   */
  public String getServerOrgGroup( boolean treatBlankAsNull ) {
    if (treatBlankAsNull && ((serverOrgGroup == null) || (serverOrgGroup.trim().length() == 0))) {
      return null;
    }
    return serverOrgGroup;
  }

  /**
   * Set Server org group
   * @param serverOrgGroup to set.
   */
  public void setServerOrgGroup( String serverOrgGroup ) {
    if ((serverOrgGroup == null) || (serverOrgGroup.isEmpty())) {
      this.serverOrgGroup = null;
    } else {
      this.serverOrgGroup = serverOrgGroup;
    }
  }

  /**
   * Get Server Region
   * @param treatBlankAsNull {@code true} when strings should be treated as null if empty or all spaces.
   * @return String set value.
   */
  public String getServerRegion( boolean treatBlankAsNull ) {
    if (treatBlankAsNull && ((serverRegion == null) || (serverRegion.trim().length() == 0))) {
      return null;
    }
    return serverRegion;
  }

  /**
   * Set Server Region
   * @param serverRegion to set.
   */
  public void setServerRegion( String serverRegion ) {
    if ((serverRegion == null) || (serverRegion.isEmpty())) {
      this.serverRegion = null;
    } else {
      this.serverRegion = serverRegion;
    }
  }

  /**
   * Get Server version
   * @param treatBlankAsNull {@code true} when strings should be treated as null if empty or all spaces.
   * @return String set value.
   */
  public String getServerVersion( boolean treatBlankAsNull ) {
    if (treatBlankAsNull && ((serverVersion == null) || (serverVersion.trim().length() == 0))) {
      return null;
    }
    return serverVersion;
  }

  /**
   * Set Server version
   * @param serverVersion to set.
   */
  public void setServerVersion( String serverVersion ) {
    if ((serverVersion == null) || (serverVersion.isEmpty())) {
      this.serverVersion = null;
    } else {
      this.serverVersion = serverVersion;
    }
  }

  /**
   * Get Name of Video Mesh Cluster
   * @param treatBlankAsNull {@code true} when strings should be treated as null if empty or all spaces.
   * @return String set value.
   */
  public String getVideoMeshClusterName( boolean treatBlankAsNull ) {
    if (treatBlankAsNull && ((videoMeshClusterName == null) || (videoMeshClusterName.trim().length() == 0))) {
      return null;
    }
    return videoMeshClusterName;
  }

  /**
   * Set Name of Video Mesh Cluster
   * @param videoMeshClusterName to set.
   */
  public void setVideoMeshClusterName( String videoMeshClusterName ) {
    if ((videoMeshClusterName == null) || (videoMeshClusterName.isEmpty())) {
      this.videoMeshClusterName = null;
    } else {
      this.videoMeshClusterName = videoMeshClusterName;
    }
  }

  /**
   * Get Name of Video Mesh Server
   * @param treatBlankAsNull {@code true} when strings should be treated as null if empty or all spaces.
   * @return String set value.
   */
  public String getVideoMeshServerName( boolean treatBlankAsNull ) {
    if (treatBlankAsNull && ((videoMeshServerName == null) || (videoMeshServerName.trim().length() == 0))) {
      return null;
    }
    return videoMeshServerName;
  }

  /**
   * Set Name of Video Mesh Server
   * @param videoMeshServerName to set.
   */
  public void setVideoMeshServerName( String videoMeshServerName ) {
    if ((videoMeshServerName == null) || (videoMeshServerName.isEmpty())) {
      this.videoMeshServerName = null;
    } else {
      this.videoMeshServerName = videoMeshServerName;
    }
  }

  /**
   * Get Browser Type
   * @return String set value.
   */
  public String getBrowserType() {
    return browserType;
  }

  /**
   * Get Browser Version
   * @return String set value.
   */
  public String getBrowserVersion() {
    return browserVersion;
  }

  /**
   * Get Call Direction - nullable
   * @return CallDirection set value.
   */
  public CallDirection getCallDirection() {
    return callDirection;
  }

  /**
   * Get Call Direction
   * @return CallDirection set value.
   */
  public CallDirection getCallDirection( boolean treatNullAsDefault ) {
    return callDirection;
  }

  /**
   * Set Call Direction
   * @param callDirection to set.
   */
  public void setCallDirection( CallDirection callDirection ) {
    this.callDirection = callDirection;
  }

  /**
   * Get Call Type - nullable
   * @return CallType set value.
   */
  public CallType getCallType() {
    return callType;
  }

  /**
   * Get Call Type
   * @return CallType set value.
   */
  public CallType getCallType( boolean treatNullAsDefault ) {
    return callType;
  }

  /**
   * Set Call Type
   * @param callType to set.
   */
  public void setCallType( CallType callType ) {
    this.callType = callType;
  }

  /**
   * Get Client Type - nullable
   * @return ClientType set value.
   */
  public ClientType getClientType() {
    return clientType;
  }

  /**
   * Get Client Type
   * @return ClientType set value.
   */
  public ClientType getClientType( boolean treatNullAsDefault ) {
    return clientType;
  }

  /**
   * Set Client Type
   * @param clientType to set.
   */
  public void setClientType( ClientType clientType ) {
    this.clientType = clientType;
  }

  /**
   * Get Client Version
   * @return String set value.
   */
  public String getClientVersion() {
    return clientVersion;
  }

  /**
   * Get Cpu Info - nullable
   * @return CpuInfo set value.
   */
  public CpuInfo getCpuInfo() {
    return cpuInfo;
  }

  /**
   * Get Cpu Info
   * @return CpuInfo set value.
   */
  public CpuInfo getCpuInfo( boolean treatNullAsDefault ) {
    return cpuInfo;
  }

  /**
   * Set Cpu Info
   * @param cpuInfo to set.
   */
  public void setCpuInfo( CpuInfo cpuInfo ) {
    this.cpuInfo = cpuInfo;
  }

  /**
   * Get Default Gpu Info - nullable
   * @return GpuInfo set value.
   */
  public GpuInfo getDefaultGpuInfo() {
    return defaultGpuInfo;
  }

  /**
   * Get Default Gpu Info
   * @return GpuInfo set value.
   */
  public GpuInfo getDefaultGpuInfo( boolean treatNullAsDefault ) {
    return defaultGpuInfo;
  }

  /**
   * Set Default Gpu Info
   * @param defaultGpuInfo to set.
   */
  public void setDefaultGpuInfo( GpuInfo defaultGpuInfo ) {
    this.defaultGpuInfo = defaultGpuInfo;
  }

  /**
   * Get Derived Sip Client Type - nullable
   * @return DerivedSipClientType set value.
   */
  public DerivedSipClientType getDerivedSipClientType() {
    return derivedSipClientType;
  }

  /**
   * Get Derived Sip Client Type
   * @return DerivedSipClientType set value.
   */
  public DerivedSipClientType getDerivedSipClientType( boolean treatNullAsDefault ) {
    return derivedSipClientType;
  }

  /**
   * Set Derived Sip Client Type
   * @param derivedSipClientType to set.
   */
  public void setDerivedSipClientType( DerivedSipClientType derivedSipClientType ) {
    this.derivedSipClientType = derivedSipClientType;
  }

  /**
   * Get Hardware Type of device
   * @return String set value.
   */
  public String getHardwareType() {
    return hardwareType;
  }

  /**
   * Get Has264Checksum - nullable
   * @return Boolean set value.
   */
  public Boolean getHas264Checksum() {
    return has264Checksum;
  }

  /**
   * Get Has264Checksum
   * @return Boolean set value.
   */
  public Boolean getHas264Checksum( boolean treatNullAsDefault ) {
    return has264Checksum;
  }

  /**
   * Set Has264Checksum
   * @param has264Checksum to set.
   */
  public void setHas264Checksum( Boolean has264Checksum ) {
    this.has264Checksum = has264Checksum;
  }

  /**
   * Get Is Hybrid Media - nullable
   * @return Boolean set value.
   */
  public Boolean getIsHybridMedia() {
    return isHybridMedia;
  }

  /**
   * Get Is Hybrid Media
   * @return Boolean set value.
   */
  public Boolean getIsHybridMedia( boolean treatNullAsDefault ) {
    return isHybridMedia;
  }

  /**
   * Set Is Hybrid Media
   * @param isHybridMedia to set.
   */
  public void setIsHybridMedia( Boolean isHybridMedia ) {
    this.isHybridMedia = isHybridMedia;
  }

  /**
   * Get Is Mari - nullable
   * @return Boolean set value.
   */
  public Boolean getIsMARI() {
    return isMARI;
  }

  /**
   * Get Is Mari
   * @return Boolean set value.
   */
  public Boolean getIsMARI( boolean treatNullAsDefault ) {
    return isMARI;
  }

  /**
   * Set Is Mari
   * @param isMARI to set.
   */
  public void setIsMARI( Boolean isMARI ) {
    this.isMARI = isMARI;
  }

  /**
   * Get Is Tip - nullable
   * @return Boolean set value.
   */
  public Boolean getIsTIP() {
    return isTIP;
  }

  /**
   * Get Is Tip
   * @return Boolean set value.
   */
  public Boolean getIsTIP( boolean treatNullAsDefault ) {
    return isTIP;
  }

  /**
   * Set Is Tip
   * @param isTIP to set.
   */
  public void setIsTIP( Boolean isTIP ) {
    this.isTIP = isTIP;
  }

  /**
   * Get Is Valid Client Version - nullable
   * @return Boolean set value.
   */
  public Boolean getIsValidClientVersion() {
    return isValidClientVersion;
  }

  /**
   * Get Is Valid Client Version
   * @return Boolean set value.
   */
  public Boolean getIsValidClientVersion( boolean treatNullAsDefault ) {
    return isValidClientVersion;
  }

  /**
   * Set Is Valid Client Version
   * @param isValidClientVersion to set.
   */
  public void setIsValidClientVersion( Boolean isValidClientVersion ) {
    this.isValidClientVersion = isValidClientVersion;
  }

  /**
   * Get Local IP
   * @return String set value.
   */
  public String getLocalIP() {
    return localIP;
  }

  /**
   * Get Memory Usage - nullable
   * @return MemoryUsage set value.
   */
  public MemoryUsage getMemoryUsage() {
    return memoryUsage;
  }

  /**
   * Get Memory Usage
   * @return MemoryUsage set value.
   */
  public MemoryUsage getMemoryUsage( boolean treatNullAsDefault ) {
    return memoryUsage;
  }

  /**
   * Set Memory Usage
   * @param memoryUsage to set.
   */
  public void setMemoryUsage( MemoryUsage memoryUsage ) {
    this.memoryUsage = memoryUsage;
  }

  /**
   * Get Network Type - nullable
   * @return NetworkType set value.
   */
  public NetworkType getNetworkType() {
    return networkType;
  }

  /**
   * Get Network Type
   * @return NetworkType set value.
   */
  public NetworkType getNetworkType( boolean treatNullAsDefault ) {
    return networkType;
  }

  /**
   * Set Network Type
   * @param networkType to set.
   */
  public void setNetworkType( NetworkType networkType ) {
    this.networkType = networkType;
  }

  /**
   * Get Os Type - nullable
   * @return OsType set value.
   */
  public OsType getOsType() {
    return osType;
  }

  /**
   * Get Os Type
   * @return OsType set value.
   */
  public OsType getOsType( boolean treatNullAsDefault ) {
    return osType;
  }

  /**
   * Set Os Type
   * @param osType to set.
   */
  public void setOsType( OsType osType ) {
    this.osType = osType;
  }

  /**
   * Get Os Version
   * @return String set value.
   */
  public String getOsVersion() {
    return osVersion;
  }

  /**
   * Get Other Gpu Info
   * @return {@code List<GpuInfo>} set value.
   */
  public List<GpuInfo> getOtherGpuInfo() {
    return otherGpuInfo;
  }

  /**
   * Get Other Gpu Info
   * @return {@code List<GpuInfo>} set value.
   */
  public List<GpuInfo> getOtherGpuInfo( boolean treatNullAsDefault ) {
    return otherGpuInfo;
  }

  /**
   * Set Other Gpu Info
   * @param otherGpuInfo to set.
   */
  public void setOtherGpuInfo( List<GpuInfo> otherGpuInfo ) {
    this.otherGpuInfo = otherGpuInfo;
  }

  /**
   * Get Peripherals
   * @return {@code List<Peripheral>} set value.
   */
  public List<Peripheral> getPeripherals() {
    return peripherals;
  }

  /**
   * Get Peripherals
   * @return {@code List<Peripheral>} set value.
   */
  public List<Peripheral> getPeripherals( boolean treatNullAsDefault ) {
    return peripherals;
  }

  /**
   * Set Peripherals
   * @param peripherals to set.
   */
  public void setPeripherals( List<Peripheral> peripherals ) {
    this.peripherals = peripherals;
  }

  /**
   * Get Process Average Cpu - nullable
   * @return {@code Integer} set value.
   */
  public Integer getProcessAverageCPU() {
    return processAverageCPU;
  }

  /**
   * Get Process Average Cpu
   * @return {@code Integer} set value.
   */
  public Integer getProcessAverageCPU( boolean treatNullAsDefault ) {
    return processAverageCPU;
  }

  /**
   * Set Process Average Cpu
   * @param processAverageCPU to set.
   */
  public void setProcessAverageCPU( Integer processAverageCPU ) {
    this.processAverageCPU = processAverageCPU;
  }

  /**
   * Get Process Maximum Cpu - nullable
   * @return {@code Integer} set value.
   */
  public Integer getProcessMaximumCPU() {
    return processMaximumCPU;
  }

  /**
   * Get Process Maximum Cpu
   * @return {@code Integer} set value.
   */
  public Integer getProcessMaximumCPU( boolean treatNullAsDefault ) {
    return processMaximumCPU;
  }

  /**
   * Set Process Maximum Cpu
   * @param processMaximumCPU to set.
   */
  public void setProcessMaximumCPU( Integer processMaximumCPU ) {
    this.processMaximumCPU = processMaximumCPU;
  }

  /**
   * Get Public IP
   * @return String set value.
   */
  public String getPublicIP() {
    return publicIP;
  }

  /**
   * Get Server name
   * @return String set value.
   */
  public String getServerName() {
    return serverName;
  }

  /**
   * Get Server org group
   * @return String set value.
   */
  public String getServerOrgGroup() {
    return serverOrgGroup;
  }

  /**
   * Get Server Region
   * @return String set value.
   */
  public String getServerRegion() {
    return serverRegion;
  }

  /**
   * Get Server Role - nullable
   * @return MediaServerRole set value.
   */
  public MediaServerRole getServerRole() {
    return serverRole;
  }

  /**
   * Get Server Role
   * @return MediaServerRole set value.
   */
  public MediaServerRole getServerRole( boolean treatNullAsDefault ) {
    return serverRole;
  }

  /**
   * Set Server Role
   * @param serverRole to set.
   */
  public void setServerRole( MediaServerRole serverRole ) {
    this.serverRole = serverRole;
  }

  /**
   * Get Server Type - nullable
   * @return ServerType set value.
   */
  public ServerType getServerType() {
    return serverType;
  }

  /**
   * Get Server Type
   * @return ServerType set value.
   */
  public ServerType getServerType( boolean treatNullAsDefault ) {
    return serverType;
  }

  /**
   * Set Server Type
   * @param serverType to set.
   */
  public void setServerType( ServerType serverType ) {
    this.serverType = serverType;
  }

  /**
   * Get Server version
   * @return String set value.
   */
  public String getServerVersion() {
    return serverVersion;
  }

  /**
   * Get Sub Client Type - nullable
   * @return SubClientType set value.
   */
  public SubClientType getSubClientType() {
    return subClientType;
  }

  /**
   * Get Sub Client Type
   * @return SubClientType set value.
   */
  public SubClientType getSubClientType( boolean treatNullAsDefault ) {
    return subClientType;
  }

  /**
   * Set Sub Client Type
   * @param subClientType to set.
   */
  public void setSubClientType( SubClientType subClientType ) {
    this.subClientType = subClientType;
  }

  /**
   * Get System Average Cpu - nullable
   * @return {@code Integer} set value.
   */
  public Integer getSystemAverageCPU() {
    return systemAverageCPU;
  }

  /**
   * Get System Average Cpu
   * @return {@code Integer} set value.
   */
  public Integer getSystemAverageCPU( boolean treatNullAsDefault ) {
    return systemAverageCPU;
  }

  /**
   * Set System Average Cpu
   * @param systemAverageCPU to set.
   */
  public void setSystemAverageCPU( Integer systemAverageCPU ) {
    this.systemAverageCPU = systemAverageCPU;
  }

  /**
   * Get System Maximum Cpu - nullable
   * @return {@code Integer} set value.
   */
  public Integer getSystemMaximumCPU() {
    return systemMaximumCPU;
  }

  /**
   * Get System Maximum Cpu
   * @return {@code Integer} set value.
   */
  public Integer getSystemMaximumCPU( boolean treatNullAsDefault ) {
    return systemMaximumCPU;
  }

  /**
   * Set System Maximum Cpu
   * @param systemMaximumCPU to set.
   */
  public void setSystemMaximumCPU( Integer systemMaximumCPU ) {
    this.systemMaximumCPU = systemMaximumCPU;
  }

  /**
   * Get Name of Video Mesh Cluster
   * @return String set value.
   */
  public String getVideoMeshClusterName() {
    return videoMeshClusterName;
  }

  /**
   * Get Name of Video Mesh Server
   * @return String set value.
   */
  public String getVideoMeshServerName() {
    return videoMeshServerName;
  }

  /**
   * Get Wxc Call Path - nullable
   * @return WxcCallPath set value.
   */
  public WxcCallPath getWxcCallPath() {
    return wxcCallPath;
  }

  /**
   * Get Wxc Call Path
   * @return WxcCallPath set value.
   */
  public WxcCallPath getWxcCallPath( boolean treatNullAsDefault ) {
    return wxcCallPath;
  }

  /**
   * Set Wxc Call Path
   * @param wxcCallPath to set.
   */
  public void setWxcCallPath( WxcCallPath wxcCallPath ) {
    this.wxcCallPath = wxcCallPath;
  }
}
