/*
 * Holds int constants naming data-binding properties, one per field, with values that rise
 * strictly down the list while the names run in Java's char order, where upper-case letters and
 * '_' sort before lower-case ones. Being static final ints set from literals, they are
 * compile-time constants: Java copies the values into each class that reads them, and they can
 * serve as case labels in a switch over a changed-property id.
 */
package com.dorrodor;

/**
 * The ids of the data-binding properties and variables that the code names. Each value is the id
 * that DataBinderMapperImpl's InnerBrLookup gives the name, and that the binding classes use in
 * setVariable, notifyPropertyChanged and onFieldChange.
 */
public class BR {
  /**
   * Zero is the id data binding uses for all properties at once: BaseObservable.notifyChange
   * reports it, and a callback that receives it must treat every property as changed; no other
   * field here is zero or negative.
   */
  public static final int _all = 0;

  /**
   * Sorting puts _all first because '_' (95) is below 'a' (97), which leaves acceptButtonVisible
   * at 1.
   */
  public static final int acceptButtonVisible = 1;

  /**
   * A name sorts before every longer name it begins with, so accessPoint (2) precedes
   * accessPointBoxesVisible (5) and all the other accessPoint fields, which run up to
   * accessPointOtherType at 29.
   */
  public static final int accessPoint = 2;

  public static final int accessPointBoxesVisible = 5;

  public static final int accessPointComponentsAndDetailsVisible = 7;

  public static final int accessPointComponentsBoxVisible = 8;

  /**
   * The components, details and plain form-box groups each give Enabled, InError and Okay three
   * consecutive ids (9 to 11, 14 to 16, 19 to 21), because those suffixes sort E, I, O.
   */
  public static final int accessPointComponentsFormBoxEnabled = 9;

  public static final int accessPointComponentsFormBoxInError = 10;

  public static final int accessPointComponentsFormBoxOkay = 11;

  public static final int accessPointDetailsBoxVisible = 13;

  public static final int accessPointDetailsFormBoxEnabled = 14;

  public static final int accessPointDetailsFormBoxInError = 15;

  public static final int accessPointDetailsFormBoxOkay = 16;

  public static final int accessPointFilterLabel = 17;

  public static final int accessPointFormBoxEnabled = 19;

  public static final int accessPointFormBoxInError = 20;

  public static final int accessPointFormBoxOkay = 21;

  /**
   * Savable (22) and Title (23) follow Okay since 'S' and 'T' come after 'O'; the components and
   * details groups have no such fields here.
   */
  public static final int accessPointFormBoxSavable = 22;

  public static final int accessPointFormBoxTitle = 23;

  public static final int accessPointName = 28;

  public static final int accessPointOtherType = 29;

  /**
   * activeIdx (41) precedes activeIdxBgColor (42) and activeIdxColor (43): the bare name is a
   * prefix of both, and 'B' sorts below 'C'.
   */
  public static final int activeIdx = 41;

  public static final int activeIdxBgColor = 42;

  public static final int activeIdxColor = 43;

  public static final int addButtonVisibility = 45;

  public static final int address = 48;

  public static final int allFormBoxesOkay = 54;

  public static final int allowedToAddComponent = 55;

  public static final int alpha = 56;

  public static final int apnUrl = 58;

  public static final int apnUsername = 59;

  public static final int appleAvailable = 60;

  public static final int approximate = 62;

  /**
   * assignedDns, assignedGateway, assignedIp and assignedMask hold consecutive ids 63 to 66, while
   * the plain dns (250), gateway (348), ip (405) and mask (495) are separate properties with
   * unrelated ids.
   */
  public static final int assignedDns = 63;

  public static final int assignedGateway = 64;

  public static final int assignedIp = 65;

  public static final int assignedMask = 66;

  public static final int availableFirmwareUpdatesCount = 68;

  /**
   * Each ColumnDescription is followed by its ColumnValue at the next id: average 69 and 70, max
   * 496 and 497, total 789 and 790.
   */
  public static final int averageColumnDescription = 69;

  public static final int averageColumnValue = 70;

  public static final int backgroundAccentColor = 72;

  public static final int backgroundDrawable = 74;

  public static final int backgroundDrawableOnlyHeader = 75;

  public static final int backgroundInvertedColor = 76;

  /**
   * beginDateTimestamp (94) and endDateTimestamp (278) lie far apart because their names start
   * with different letters, while dateBegin (198) and dateEnd (199) sit together under their
   * shared date prefix.
   */
  public static final int beginDateTimestamp = 94;

  public static final int bluetoothStatusButtonText = 102;

  public static final int boardReplacementNeeded = 103;

  public static final int brokerPort = 105;

  public static final int brokerPrivateUrl = 106;

  public static final int brokerUrl = 108;

  public static final int brokerUsername = 109;

  public static final int buttonRenewVisible = 123;

  public static final int buttonSaveNetworkLabel = 124;

  public static final int buyPermissionContainerVisible = 128;

  public static final int buyServices = 130;

  public static final int canEditSwitchDistance = 132;

  public static final int canSaveNetwork = 133;

  public static final int canSeeEnterpriseData = 134;

  public static final int canShowFullName = 136;

  public static final int categorySelectedPosition = 138;

  public static final int categoryVisible = 139;

  public static final int checkDistanceAutomatically = 140;

  public static final int checkDistanceEnabled = 141;

  public static final int client = 143;

  public static final int clientFilterLabel = 144;

  public static final int clientFullName = 145;

  public static final int closeButtonVisible = 147;

  public static final int componentsFinalizationRequired = 155;

  public static final int configurable = 156;

  public static final int confirmPinVisible = 159;

  public static final int connectButtonDrawable = 160;

  public static final int connectMessageBackgroundColor = 162;

  public static final int connected = 163;

  public static final int connectionCloudStatusMessageLabel = 165;

  public static final int connectionInternetStatusMessageLabel = 166;

  /**
   * Suffix order decides these ids: connectionStatusMessageLabel (167) comes before
   * connectionStatusMessageLabelColorResId (168) as its prefix, whereas
   * mqttConnectionStatusMessageColorResId (535) and networkConnectionStatusMessageColorResId (543)
   * come before their Label fields (536, 544) because 'C' sorts below 'L'.
   */
  public static final int connectionStatusMessageLabel = 167;

  public static final int connectionStatusMessageLabelColorResId = 168;

  public static final int continueButtonEnabled = 171;

  public static final int copyRightLabel = 174;

  public static final int countStatistics = 177;

  public static final int countryConfigValue = 179;

  public static final int currentAccessPointToSync = 181;

  public static final int currentMessageToShow = 182;

  /**
   * The Motor1 and Motor2 names differ only in their last character and so take adjacent ids, here
   * 185 and 186, as showReplayModeEnableMotor1 and Motor2 do at 714 and 715.
   */
  public static final int currentSampleReplayLabelMotor1 = 185;

  public static final int currentSampleReplayLabelMotor2 = 186;

  public static final int currentValueWithLabel = 187;

  public static final int customInstallationStatusAfterEnabled = 189;

  public static final int customInstallationStatusBeforeEnabled = 191;

  public static final int customSelected = 192;

  /**
   * dHCPEditable (194) and dHCPEnabled (195) precede date (197) because 'H' (72) sorts below 'a'
   * (97); gSM before gateway and sCEditable before sandboxSelected follow the same rule.
   */
  public static final int dHCPEditable = 194;

  public static final int dHCPEnabled = 195;

  public static final int date = 197;

  public static final int dateBegin = 198;

  public static final int dateEnd = 199;

  public static final int dateFilterLabel = 200;

  public static final int decreaseVisible = 202;

  public static final int description = 207;

  public static final int descriptionNoItemsVisiblity = 208;

  /**
   * devSelected (212), preprodSelected (627), prodSelected (632), sandboxSelected (657) and
   * testFieldSelected (770) are spread over the table because their names differ from the first
   * letter; their ids say nothing about belonging together.
   */
  public static final int devSelected = 212;

  public static final int deviceFirmware = 216;

  public static final int deviceFirmwareUpdateShowable = 217;

  public static final int deviceHardware = 218;

  public static final int deviceManufacturer = 219;

  public static final int deviceName = 222;

  public static final int deviceSimError = 223;

  public static final int deviceType = 224;

  /**
   * The diagnostic fields fill the unbroken run 226 to 247, and within it the numbered Status,
   * Title and Visible fields each take four consecutive ids, so the nth of a kind is its 0 field
   * plus n: Title2 is 230 + 2 = 232.
   */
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

  public static final int editable = 254;

  public static final int edited = 255;

  public static final int editedParametersCount = 256;

  public static final int editedParametersLabelResId = 257;

  public static final int emailNotificationsVisibility = 263;

  public static final int empty = 265;

  public static final int emptyCollectionVisibility = 266;

  public static final int enableButtonSave = 270;

  public static final int endDateTimestamp = 278;

  public static final int enterpriseDataValue = 281;

  public static final int enterpriseDataVisibilitySwitchEnabled = 282;

  /**
   * Each count field is directly followed by its label: either the label's name extends the
   * count's (inErrorCount 380 then 381, nonSmart 565 and 566, offline 577 and 578, online 584 and
   * 585), or the two differ only in Count versus Label and 'C' sorts below 'L' (eventsNext30Days
   * 285 and 286, installedAutomationsLast30Days 394 and 395, servicesLast30Days 681 and 682,
   * totalSmartUsers 793 and 794).
   */
  public static final int eventsNext30DaysCount = 285;

  public static final int eventsNext30DaysLabel = 286;

  public static final int fabButtonVisibility = 303;

  public static final int facebookAvailable = 304;

  public static final int fieldCommandVisible = 308;

  public static final int fields = 321;

  /**
   * Ordinal words sort alphabetically, not by rank: fifthEvent 322, firstEvent 334, fourthEvent
   * 343, secondEvent 667, thirdEvent 775, so an event's position can't be read from its id; the
   * CountLabel fields (first 332, fourth 341, second 665, third 773) behave the same.
   */
  public static final int fifthEvent = 322;

  public static final int filterActive = 323;

  public static final int firmwareSelectedPosition = 325;

  public static final int firmwareUpdateMessage = 327;

  public static final int firmwareVisible = 328;

  public static final int firstAddComponentVisible = 329;

  public static final int firstCountLabel = 332;

  public static final int firstEvent = 334;

  public static final int forceVisibileHeaderIfEmpty = 339;

  public static final int fourthCountLabel = 341;

  public static final int fourthEvent = 343;

  public static final int fullNameUser = 344;

  public static final int gSM = 347;

  public static final int gateway = 348;

  public static final int googleAvailable = 349;

  public static final int graphExportable = 351;

  public static final int iconCamera = 366;

  public static final int iconMic = 368;

  public static final int iconSite = 369;

  public static final int idxBackgroundDrawable = 372;

  public static final int inErrorCount = 380;

  public static final int inErrorCountLabel = 381;

  public static final int increaseVisible = 387;

  public static final int installationsTrendLabel = 392;

  public static final int installed = 393;

  public static final int installedAutomationsLast30DaysCount = 394;

  public static final int installedAutomationsLast30DaysLabel = 395;

  public static final int installer = 396;

  public static final int installerInEnterpriseError = 398;

  public static final int ip = 405;

  public static final int isAdminValue = 407;

  public static final int isWaitingForAssistance = 446;

  public static final int labelAddButton = 450;

  public static final int linkedinAvailable = 460;

  /**
   * macBLE (477), macETH (479) and macWIFI (482) rise in suffix order B, E, W; the mobile fields
   * ICCID, IMEI, IMSI and REV take consecutive ids 507 to 510, since no other name here falls
   * between them.
   */
  public static final int macBLE = 477;

  public static final int macETH = 479;

  public static final int macWIFI = 482;

  public static final int maintainersText = 486;

  public static final int maintainersVisibility = 487;

  public static final int managePermissionContainerVisible = 490;

  public static final int manageServices = 492;

  public static final int mask = 495;

  public static final int maxColumnDescription = 496;

  public static final int maxColumnValue = 497;

  public static final int maxValue = 499;

  public static final int maximumDistanceOnRemoteControl = 500;

  public static final int message = 501;

  public static final int messageLabel = 502;

  public static final int minValue = 504;

  public static final int missingComponentPictures = 505;

  public static final int mobileICCID = 507;

  public static final int mobileIMEI = 508;

  public static final int mobileIMSI = 509;

  public static final int mobileREV = 510;

  public static final int mqttConnectionStatusMessageColorResId = 535;

  public static final int mqttConnectionStatusMessageLabel = 536;

  public static final int networkConnectionStatusMessageColorResId = 543;

  public static final int networkConnectionStatusMessageLabel = 544;

  public static final int newFirmwareAvailable = 553;

  public static final int nextButtonEnable = 554;

  public static final int nextEventsLabel = 558;

  public static final int nextStepsWarning = 559;

  public static final int noItemsDetails = 560;

  public static final int noNextEventsLabel = 563;

  public static final int nonSmartConfigurationMismatch = 564;

  public static final int nonSmartCount = 565;

  public static final int nonSmartCountLabel = 566;

  public static final int offlineCount = 577;

  public static final int offlineCountLabel = 578;

  public static final int onlineCount = 584;

  public static final int onlineCountLabel = 585;

  public static final int otherTypeVisible = 597;

  public static final int pairEnabled = 599;

  public static final int pairInstallerNotificationVisible = 600;

  public static final int pairedWithEndUser = 601;

  public static final int pairedWithInstaller = 602;

  public static final int pairingStarted = 603;

  public static final int periodText = 610;

  public static final int phoneNumber = 612;

  public static final int pictureFile = 616;

  public static final int pictureUrl = 617;

  public static final int place = 619;

  public static final int placeFormBoxInError = 621;

  public static final int placeFormBoxOkay = 622;

  public static final int placeFormBoxTitle = 623;

  public static final int placeVisible = 624;

  public static final int playing = 625;

  public static final int playingGraph = 626;

  public static final int preprodSelected = 627;

  public static final int prevButtonEnable = 629;

  public static final int prodSelected = 632;

  public static final int purchaseCode = 635;

  public static final int quantity = 636;

  public static final int recycleViewVisible = 644;

  /**
   * The region flags take 645, 646 and 647 in the order EU, Oceania, US, following their suffixes
   * rather than any geography.
   */
  public static final int regionEUSelected = 645;

  public static final int regionOceaniaSelected = 646;

  public static final int regionUSSelected = 647;

  public static final int replayEnabled = 650;

  public static final int replayLabel = 651;

  /**
   * sCEditable (656) and scEditableValue (661) are distinct properties whose names differ in
   * letter case; the upper-case 'C' sorts below 'a' and so puts sCEditable before sandboxSelected
   * (657).
   */
  public static final int sCEditable = 656;

  public static final int sandboxSelected = 657;

  public static final int saveAndSendTogether = 658;

  public static final int saveWifiButtonEnabled = 660;

  public static final int scEditableValue = 661;

  public static final int secondAddComponentVisible = 662;

  public static final int secondCountLabel = 665;

  public static final int secondEvent = 667;

  public static final int selectedInvolvedInstaller = 669;

  public static final int selectedNetworkModeIndex = 670;

  public static final int selectedTimers = 671;

  public static final int selectedType = 672;

  public static final int selectedValuePosition = 673;

  public static final int selectedWiFiName = 674;

  public static final int serialNumber = 680;

  public static final int servicesLast30DaysCount = 681;

  public static final int servicesLast30DaysLabel = 682;

  public static final int servicesTrendLabel = 683;

  /**
   * Each shortcut attribute comes as Maintenance, NextEvent, Warranty in that order: colours 685,
   * 686, 689, icons 690, 691, 694, subtitles 696, 697, 700 and titles 701, 702, 705;
   * shortcutLightModeForMaintenance (695) has no NextEvent or Warranty counterpart here.
   */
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

  public static final int showReplayModeEnableMotor1 = 714;

  public static final int showReplayModeEnableMotor2 = 715;

  public static final int showWarning = 717;

  public static final int simAvailable = 720;

  public static final int simButtonLabel = 721;

  public static final int simInfoLabel = 722;

  public static final int simRenewable = 723;

  public static final int simStatusColor = 724;

  public static final int simStatusLabel = 725;

  public static final int site = 727;

  public static final int siteAddress = 728;

  public static final int siteDescription = 730;

  public static final int siteFilterLabel = 731;

  public static final int siteFormBoxInError = 732;

  public static final int siteFormBoxOkay = 733;

  public static final int siteFormBoxTitle = 734;

  public static final int siteName = 736;

  public static final int statusCallLabel = 742;

  public static final int successfullyInstallationMessage = 760;

  public static final int syncing = 765;

  public static final int tagVisibility = 766;

  public static final int testFieldSelected = 770;

  public static final int textColor = 772;

  public static final int thirdCountLabel = 773;

  public static final int thirdEvent = 775;

  public static final int timersVisibility = 780;

  /**
   * totalAreaVisibility stands alone at 788, but totalColumnDescription through
   * transferOwnershipVisible fill 789 to 795 without a break, and the four travel fields follow at
   * 796 to 799 as OutwardBegin, OutwardEnd, ReturnBegin, ReturnEnd.
   */
  public static final int totalAreaVisibility = 788;

  public static final int totalColumnDescription = 789;

  public static final int totalColumnValue = 790;

  public static final int totalPairedAccessPoints = 791;

  public static final int totalPriceFormatted = 792;

  public static final int totalSmartUsersCount = 793;

  public static final int totalSmartUsersLabel = 794;

  public static final int transferOwnershipVisible = 795;

  public static final int travelOutwardBegin = 796;

  public static final int travelOutwardEnd = 797;

  public static final int travelReturnBegin = 798;

  public static final int travelReturnEnd = 799;

  public static final int twitterAvailable = 801;

  public static final int typeSelectedPosition = 803;

  public static final int typeVisible = 804;

  public static final int typologySelectedPosition = 806;

  public static final int typologyVisible = 807;

  public static final int updatePendingApprovalOrPlannedLabel = 810;

  public static final int useSameAddress = 814;

  public static final int useSameAddressVisible = 815;

  /**
   * user (816) and userFaac (817) are distinct properties, the shorter name taking the lower id as
   * a prefix; value (820) likewise precedes valueLabels, valueLocalizedLabel and valueWithLabel at
   * 821 to 823.
   */
  public static final int user = 816;

  public static final int userFaac = 817;

  public static final int value = 820;

  public static final int valueLabels = 821;

  public static final int valueLocalizedLabel = 822;

  public static final int valueWithLabel = 823;

  /**
   * verificationCodeValid (826) precedes verificationCodeValidationIcon (827) because the first
   * name is a prefix of the second.
   */
  public static final int verificationCodeValid = 826;

  public static final int verificationCodeValidationIcon = 827;

  public static final int videoStatus = 829;

  public static final int videoVisibility = 830;

  /**
   * As a compile-time constant, the 834 of visible is copied into each class that reads
   * BR.visible, so a class compiled against a different value keeps the number it was built with.
   */
  public static final int visible = 834;

  public static final int warningEnterpriseServiceButtonVisibility = 837;

  public static final int warningEnterpriseServiceExpiringColor = 838;

  public static final int warningEnterpriseServiceExpiringMessage = 839;

  public static final int warningEnterpriseServiceExpiringVisibility = 840;

  public static final int wiFiModeSelected = 844;

  public static final int wiFiPasswordRequired = 845;

  /**
   * xAxisColor holds the largest id here, 848, since 'x' sorts after every other leading letter in
   * the table.
   */
  public static final int xAxisColor = 848;
}
