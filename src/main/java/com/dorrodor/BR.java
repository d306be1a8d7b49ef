package com.dorrodor;

/**
 * The ids of the data-binding properties and variables that the code names. Each value is the id
 * that DataBinderMapperImpl's InnerBrLookup gives the name, and that the binding classes use in
 * setVariable, notifyPropertyChanged and onFieldChange.
 */
public class BR {
  public static final int _all = 0;

  public static final int accessPointFilterLabel = 17;

  public static final int activeIdx = 41;

  public static final int activeIdxBgColor = 42;

  public static final int activeIdxColor = 43;

  public static final int addButtonVisibility = 45;

  public static final int apnUrl = 58;

  public static final int apnUsername = 59;

  public static final int assignedDns = 63;

  public static final int assignedGateway = 64;

  public static final int assignedIp = 65;

  public static final int assignedMask = 66;

  public static final int averageColumnDescription = 69;

  public static final int averageColumnValue = 70;

  public static final int beginDateTimestamp = 94;

  public static final int bluetoothStatusButtonText = 102;

  public static final int brokerPort = 105;

  public static final int brokerPrivateUrl = 106;

  public static final int brokerUrl = 108;

  public static final int brokerUsername = 109;

  public static final int buttonRenewVisible = 123;

  public static final int buttonSaveNetworkLabel = 124;

  public static final int canSaveNetwork = 133;

  public static final int clientFilterLabel = 144;

  public static final int configurable = 156;

  public static final int connectButtonDrawable = 160;

  public static final int connectMessageBackgroundColor = 162;

  public static final int connectionCloudStatusMessageLabel = 165;

  public static final int connectionInternetStatusMessageLabel = 166;

  public static final int connectionStatusMessageLabel = 167;

  public static final int connectionStatusMessageLabelColorResId = 168;

  public static final int currentAccessPointToSync = 181;

  public static final int currentMessageToShow = 182;

  public static final int dHCPEditable = 194;

  public static final int dHCPEnabled = 195;

  public static final int date = 197;

  public static final int dateFilterLabel = 200;

  public static final int decreaseVisible = 202;

  public static final int descriptionNoItemsVisiblity = 208;

  public static final int deviceFirmware = 216;

  public static final int deviceHardware = 218;

  public static final int deviceName = 222;

  public static final int diagnosticAccessPointStatus0 = 226;

  public static final int diagnosticAccessPointStatus1 = 227;

  public static final int diagnosticAccessPointStatus2 = 228;

  public static final int diagnosticAccessPointStatus3 = 229;

  public static final int diagnosticAccessPointTitle0 = 230;

  public static final int diagnosticAccessPointTitle1 = 231;

  public static final int diagnosticAccessPointTitle2 = 232;

  public static final int diagnosticAccessPointTitle3 = 233;

  public static final int diagnosticAccessPointVisible0 = 234;

  public static final int diagnosticAccessPointVisible1 = 235;

  public static final int diagnosticAccessPointVisible2 = 236;

  public static final int diagnosticAccessPointVisible3 = 237;

  public static final int diagnosticAccessPoints = 238;

  public static final int diagnosticBitErrorRatio = 239;

  public static final int diagnosticIp = 240;

  public static final int diagnosticMqttConnectionStatus = 241;

  public static final int diagnosticNetworkConnectionStatus = 242;

  public static final int diagnosticNetworkType = 243;

  public static final int diagnosticNumberOfUsersInWhitelist = 244;

  public static final int diagnosticOperator = 245;

  public static final int diagnosticOperatorType = 246;

  public static final int diagnosticSignalPowerRssi = 247;

  public static final int dns = 250;

  public static final int emailNotificationsVisibility = 263;

  public static final int empty = 265;

  public static final int emptyCollectionVisibility = 266;

  public static final int endDateTimestamp = 278;

  public static final int eventsNext30DaysCount = 285;

  public static final int eventsNext30DaysLabel = 286;

  public static final int fabButtonVisibility = 303;

  public static final int fifthEvent = 322;

  public static final int filterActive = 323;

  public static final int firstEvent = 334;

  public static final int forceVisibileHeaderIfEmpty = 339;

  public static final int fourthEvent = 343;

  public static final int gSM = 347;

  public static final int gateway = 348;

  public static final int iconSite = 369;

  public static final int inErrorCount = 380;

  public static final int inErrorCountLabel = 381;

  public static final int increaseVisible = 387;

  public static final int installationsTrendLabel = 392;

  public static final int installedAutomationsLast30DaysCount = 394;

  public static final int installedAutomationsLast30DaysLabel = 395;

  public static final int ip = 405;

  public static final int labelAddButton = 450;

  public static final int macBLE = 477;

  public static final int macETH = 479;

  public static final int macWIFI = 482;

  public static final int maintainersText = 486;

  public static final int maintainersVisibility = 487;

  public static final int mask = 495;

  public static final int maxColumnDescription = 496;

  public static final int maxColumnValue = 497;

  public static final int messageLabel = 502;

  public static final int mobileICCID = 507;

  public static final int mobileIMEI = 508;

  public static final int mobileIMSI = 509;

  public static final int mobileREV = 510;

  public static final int mqttConnectionStatusMessageColorResId = 535;

  public static final int mqttConnectionStatusMessageLabel = 536;

  public static final int networkConnectionStatusMessageColorResId = 543;

  public static final int networkConnectionStatusMessageLabel = 544;

  public static final int nextButtonEnable = 554;

  public static final int nextEventsLabel = 558;

  public static final int noNextEventsLabel = 563;

  public static final int nonSmartCount = 565;

  public static final int nonSmartCountLabel = 566;

  public static final int offlineCount = 577;

  public static final int offlineCountLabel = 578;

  public static final int onlineCount = 584;

  public static final int onlineCountLabel = 585;

  public static final int periodText = 610;

  public static final int pictureFile = 616;

  public static final int pictureUrl = 617;

  public static final int prevButtonEnable = 629;

  public static final int quantity = 636;

  public static final int recycleViewVisible = 644;

  public static final int saveWifiButtonEnabled = 660;

  public static final int secondEvent = 667;

  public static final int selectedInvolvedInstaller = 669;

  public static final int selectedNetworkModeIndex = 670;

  public static final int selectedTimers = 671;

  public static final int selectedType = 672;

  public static final int selectedWiFiName = 674;

  public static final int servicesLast30DaysCount = 681;

  public static final int servicesLast30DaysLabel = 682;

  public static final int servicesTrendLabel = 683;

  public static final int shortcutColorForMaintenance = 685;

  public static final int shortcutColorForNextEvent = 686;

  public static final int shortcutColorForWarranty = 689;

  public static final int shortcutIconForMaintenance = 690;

  public static final int shortcutIconForNextEvent = 691;

  public static final int shortcutIconForWarranty = 694;

  public static final int shortcutLightModeForMaintenance = 695;

  public static final int shortcutSubtitleForMaintenance = 696;

  public static final int shortcutSubtitleForNextEvent = 697;

  public static final int shortcutSubtitleForWarranty = 700;

  public static final int shortcutTitleForMaintenance = 701;

  public static final int shortcutTitleForNextEvent = 702;

  public static final int shortcutTitleForWarranty = 705;

  public static final int showAddCard = 706;

  public static final int showWarning = 717;

  public static final int simAvailable = 720;

  public static final int simButtonLabel = 721;

  public static final int simInfoLabel = 722;

  public static final int simRenewable = 723;

  public static final int simStatusColor = 724;

  public static final int simStatusLabel = 725;

  public static final int siteFilterLabel = 731;

  public static final int siteName = 736;

  public static final int syncing = 765;

  public static final int thirdEvent = 775;

  public static final int timersVisibility = 780;

  public static final int totalAreaVisibility = 788;

  public static final int totalColumnDescription = 789;

  public static final int totalColumnValue = 790;

  public static final int totalPairedAccessPoints = 791;

  public static final int totalSmartUsersCount = 793;

  public static final int totalSmartUsersLabel = 794;

  public static final int userFaac = 817;

  public static final int warningEnterpriseServiceButtonVisibility = 837;

  public static final int warningEnterpriseServiceExpiringColor = 838;

  public static final int warningEnterpriseServiceExpiringMessage = 839;

  public static final int warningEnterpriseServiceExpiringVisibility = 840;

  public static final int wiFiModeSelected = 844;

  public static final int wiFiPasswordRequired = 845;
}
