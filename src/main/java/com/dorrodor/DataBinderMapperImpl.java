package com.dorrodor;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps layout codes to binding objects for androidx data binding. Each LAYOUT_ constant is a
 * private int code for one layout, and INTERNAL_LAYOUT_ID_LOOKUP is the int-to-int table that
 * holds those codes. The codes matter only inside this class, so they can change freely as long as
 * every place that reads them changes too.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The codes shown run from 214 to 470 in steps of one, with no gaps or repeats. That is 470 -
   * 214 + 1 = 257 layouts. Two constants sharing a value would make their layouts
   * indistinguishable in any int-keyed table, such as the SparseIntArray below. To add a layout,
   * give it a value no other constant uses, and renumber the later ones if it goes in the middle.
   */
  private static final int LAYOUT_DIALOG = 214;

  private static final int LAYOUT_DIALOGACCEPTPENDINGINSTALLER = 215;

  private static final int LAYOUT_DIALOGACCESSPOINTMANDATORYUPDATE = 216;

  private static final int LAYOUT_DIALOGADDACCESSPOINT = 217;

  private static final int LAYOUT_DIALOGARCHIVETIMERPROFILE = 218;

  private static final int LAYOUT_DIALOGCLONETIMERPROFILE = 219;

  private static final int LAYOUT_DIALOGEDITCREDITCARD = 220;

  private static final int LAYOUT_DIALOGMANDATORYUPDATE = 221;

  private static final int LAYOUT_DIALOGNEWPASSWORD = 222;

  private static final int LAYOUT_DIALOGSUPPORTEMAIL = 223;

  private static final int LAYOUT_DIALOGWALLETLOGITEM = 224;

  private static final int LAYOUT_DOCUMENTCARD = 225;

  private static final int LAYOUT_DOCUMENTLAYOUT = 226;

  private static final int LAYOUT_EDITITEMACCESSPOINTFRAGMENT = 227;

  private static final int LAYOUT_EDITITEMACCESSPOINTFRAGMENTFORM = 228;

  private static final int LAYOUT_EDITITEMDEVICEFRAGMENT = 229;

  private static final int LAYOUT_EDITITEMMODELFRAGMENT = 230;

  private static final int LAYOUT_EDITITEMSITEFRAGMENT = 231;

  private static final int LAYOUT_EDITITEMWARRANTYFRAGMENT = 232;

  private static final int LAYOUT_EDITUSERFRAGMENT = 233;

  private static final int LAYOUT_EDITWARRANTYCOMPONENTS = 234;

  private static final int LAYOUT_EDITWARRANTYDOCUMENT = 235;

  /**
   * Every code is positive. SparseIntArray.get(key) returns 0 when the key is absent, so no code
   * may be 0. Otherwise a missing entry could not be told apart from a real one.
   */
  private static final int LAYOUT_EMAIL = 236;

  private static final int LAYOUT_EMPTYCOLLECTION = 237;

  private static final int LAYOUT_EMPTYLISTHOLDER = 238;

  private static final int LAYOUT_ENDUSERINSTALLATIONNAVIGATION = 239;

  private static final int LAYOUT_ENTEREMAILFRAGMENT = 240;

  private static final int LAYOUT_EVENTDETAILSFRAGMENT = 241;

  private static final int LAYOUT_EVENTSCHEDULEFRAGMENT = 242;

  private static final int LAYOUT_FIRSTACCOUNTSETUPACTIVITY = 243;

  private static final int LAYOUT_FOLDERGROUPITEM = 244;

  private static final int LAYOUT_FOLDERGROUPLIST = 245;

  private static final int LAYOUT_FOLDERGROUPROOTITEM = 246;

  private static final int LAYOUT_FORGOTPASSWORDFRAGMENT = 247;

  private static final int LAYOUT_FORMBOX = 248;

  private static final int LAYOUT_FRAGMENTACCESSPOINTSETFUNCTIONS = 249;

  private static final int LAYOUT_FRAGMENTPROGRAMSPECIALDAY = 250;

  private static final int LAYOUT_FRAGMENTSELECT = 251;

  private static final int LAYOUT_FRAGMENTTIMEBANDCOPYTO = 252;

  private static final int LAYOUT_FRAGMENTTIMERPROFILECOMMONDETAIL = 253;

  private static final int LAYOUT_FRAGMENTTIMERPROFILEFUNCTIONS = 254;

  private static final int LAYOUT_FRAGMENTTIMERPROFILESPECIALDAYS = 255;

  private static final int LAYOUT_FRAGMENTTIMERPROFILETIMEBANDS = 256;

  private static final int LAYOUT_FUNCTIONALITYSLOT = 257;

  private static final int LAYOUT_GALLERYDETAIL = 258;

  private static final int LAYOUT_GALLERYFRAGMENT = 259;

  private static final int LAYOUT_GRAPHFRAGMENT = 260;

  private static final int LAYOUT_HEADER = 261;

  private static final int LAYOUT_HEADERAUTOCOMPLETE = 262;

  private static final int LAYOUT_HEADERAUTOCOMPLETED = 263;

  private static final int LAYOUT_HEADERBUTTON = 264;

  private static final int LAYOUT_HEADERDATETIME = 265;

  private static final int LAYOUT_HEADERINPUT = 266;

  private static final int LAYOUT_HEADERNUMBERSPINNER = 267;

  private static final int LAYOUT_HEADERSEARCHRESULT = 268;

  private static final int LAYOUT_HEADERSELECT = 269;

  private static final int LAYOUT_HEADERSLIDER = 270;

  private static final int LAYOUT_HEADERSPINNER = 271;

  private static final int LAYOUT_HEADERSPINNERDIALOG = 272;

  private static final int LAYOUT_HEADERSWITCH = 273;

  private static final int LAYOUT_HEADERTEXTVIEW = 274;

  private static final int LAYOUT_HEADERVATNUMBER = 275;

  private static final int LAYOUT_HOMEADDEVENTITEM = 276;

  private static final int LAYOUT_HOMEASSISTANTHEADERLIST = 277;

  private static final int LAYOUT_HOMEASSISTANTITEM = 278;

  private static final int LAYOUT_HOMEASSISTANTSETTINGSFRAGMENT = 279;

  private static final int LAYOUT_HOMECALENDARITEMVIEW = 280;

  private static final int LAYOUT_HOMEINSTALLERFRAGMENT = 281;

  private static final int LAYOUT_IMPORTDATAORGANIZATIONFRAGMENT = 282;

  private static final int LAYOUT_INSERTPASSWORDFRAGMENT = 283;

  private static final int LAYOUT_INSTALLACCESSPOINTSBOX = 284;

  private static final int LAYOUT_INSTALLFORENDUSERFRAGMENT = 285;

  private static final int LAYOUT_INSTALLFRAGMENT = 286;

  private static final int LAYOUT_INSTALLERCARD = 287;

  private static final int LAYOUT_INSTALLERPENDINGCARD = 288;

  private static final int LAYOUT_INTERVENTIONDETAILSFRAGMENT = 289;

  private static final int LAYOUT_INTERVENTIONSHISTORYFRAGMENT = 290;

  private static final int LAYOUT_INTERVENTIONSHISTORYITEM = 291;

  private static final int LAYOUT_ITEMSDASHBOARDINSTALLERFRAGMENT = 292;

  private static final int LAYOUT_LAYOUTWEEKXAXISITEM = 293;

  private static final int LAYOUT_LAYOUTXAXISITEM = 294;

  private static final int LAYOUT_LEGALERRORFRAGMENT = 295;

  private static final int LAYOUT_LEGALFRAGMENT = 296;

  private static final int LAYOUT_LISTDIALOG = 297;

  private static final int LAYOUT_LOADINGACTIVITY = 298;

  private static final int LAYOUT_LOCATIONCOURSEITEM = 299;

  private static final int LAYOUT_LOCATIONCOURSESFRAGMENT = 300;

  private static final int LAYOUT_LOCATIONITEMVIEW = 301;

  private static final int LAYOUT_LOGINFORMFRAGMENT = 302;

  private static final int LAYOUT_LOGINFRAGMENT = 303;

  private static final int LAYOUT_LOGINSELECTFRAGMENT = 304;

  private static final int LAYOUT_LOGOIMAGEVIEW = 305;

  /**
   * Keep this name as spelled. Its value, 306, sits in sequence between 305 and 307, and renaming
   * the constant does not change the code it stands for.
   */
  private static final int LAYOUT_MAINTENACEREPORTHISTORYFRAGMENT = 306;

  private static final int LAYOUT_MAINTENANCEREPORTDETAILPARAMERCARD = 307;

  private static final int LAYOUT_MAINTENANCEREPORTDETAILSFRAGMENT = 308;

  private static final int LAYOUT_MAINTENANCEREPORTHISTORYCARD = 309;

  private static final int LAYOUT_MARKER = 310;

  private static final int LAYOUT_MENUACTIVITY = 311;

  private static final int LAYOUT_MENUACTIVITYSPLITTED = 312;

  private static final int LAYOUT_MENUITEMCHILD = 313;

  private static final int LAYOUT_MENUITEMCHILDRIGHT = 314;

  private static final int LAYOUT_MENUITEMGROUP = 315;

  private static final int LAYOUT_MENUITEMGROUPRIGHT = 316;

  private static final int LAYOUT_MENUITEMROW = 317;

  private static final int LAYOUT_MESSAGEITEM = 318;

  private static final int LAYOUT_MESSAGEVIEW = 319;

  private static final int LAYOUT_MOBILEFORASSIGNVIEW = 320;

  private static final int LAYOUT_MOBILEFORMANAGEVIEW = 321;

  private static final int LAYOUT_NEARBYINSTALLERORORGANIZATION = 322;

  private static final int LAYOUT_NETWORKSETUPVIEW = 323;

  private static final int LAYOUT_NETWORKSTATSCARD = 324;

  private static final int LAYOUT_NETWORKSTATSLIST = 325;

  private static final int LAYOUT_NOTIFICATIONACCESSPOINTBOARDREPLACEMENTNEEDED = 326;

  private static final int LAYOUT_NOTIFICATIONACCESSPOINTCLEANDEVICE = 327;

  private static final int LAYOUT_NOTIFICATIONACCESSPOINTFIRMWAREPLANNEDUPDATEINSTALLER = 328;

  private static final int LAYOUT_NOTIFICATIONACCESSPOINTFIRMWAREUPDATEAVAILABLE = 329;

  private static final int LAYOUT_NOTIFICATIONACCESSPOINTFIRMWAREUPDATEAVAILABLEENDUSER = 330;

  private static final int LAYOUT_NOTIFICATIONACCESSPOINTGENERIC = 331;

  private static final int LAYOUT_NOTIFICATIONACCESSPOINTHASPENDINGOBJECTS = 332;

  private static final int LAYOUT_NOTIFICATIONACCESSPOINTINMAINTENANCE = 333;

  private static final int LAYOUT_NOTIFICATIONACCESSPOINTMISSINGCOMPONENTPICTURES = 334;

  private static final int LAYOUT_NOTIFICATIONACCESSPOINTMISSINGDEVICE = 335;

  private static final int LAYOUT_NOTIFICATIONACCESSPOINTNOTPAIRED = 336;

  private static final int LAYOUT_NOTIFICATIONACCESSPOINTREMOVED = 337;

  private static final int LAYOUT_NOTIFICATIONACCESSPOINTUNSTABLECONNECTION = 338;

  private static final int LAYOUT_NOTIFICATIONCURRENTROLE = 339;

  private static final int LAYOUT_NOTIFICATIONDEVICEESIMEXPIRATION = 340;

  private static final int LAYOUT_NOTIFICATIONDEVICEFIRMWAREUPDATEAVAILABLE = 341;

  private static final int LAYOUT_NOTIFICATIONFIRMWAREDOWNLOAD = 342;

  private static final int LAYOUT_NOTIFICATIONNOTPAIREDWITHENDUSER = 343;

  private static final int LAYOUT_NOTIFICATIONNOTPAIREDWITHINSTALLER = 344;

  private static final int LAYOUT_NOTIFICATIONTIMERPROFILEINVALIDFUNCTIONS = 345;

  private static final int LAYOUT_ORDERHISTORYCARDITEM = 346;

  private static final int LAYOUT_ORDERHISTORYCARDSUBITEM = 347;

  private static final int LAYOUT_ORDERHISTORYHEADER = 348;

  private static final int LAYOUT_ORGANIZATIONCARDHEADER = 349;

  private static final int LAYOUT_ORGANIZATIONCARDITEM = 350;

  private static final int LAYOUT_ORGANIZATIONINFOFRAGMENT = 351;

  private static final int LAYOUT_ORGANIZATIONINSTALLERSETTINGSFRAGMENT = 352;

  private static final int LAYOUT_ORGANIZATIONREQUESTVIEW = 353;

  private static final int LAYOUT_ORGANIZATIONREQUESTSFRAGMENT = 354;

  private static final int LAYOUT_ORGANIZATIONREQUESTSPAGERFRAGMENT = 355;

  private static final int LAYOUT_PAIRDEVICEACTIVITY = 356;

  private static final int LAYOUT_PAIRDEVICEFRAGMENT = 357;

  private static final int LAYOUT_PAIRNEEDEDFRAGMENT = 358;

  private static final int LAYOUT_PAIRUSERFRAGMENT = 359;

  private static final int LAYOUT_PDF = 360;

  private static final int LAYOUT_PENDINGASSIGNMENTITEM = 361;

  private static final int LAYOUT_PERMISSIONSSEEKBAR = 362;

  private static final int LAYOUT_PICTURELOGOFRAGMENT = 363;

  private static final int LAYOUT_PLACECARDVIEW = 364;

  private static final int LAYOUT_PLACEDETAILSFRAGMENT = 365;

  private static final int LAYOUT_PLACESFRAGMENT = 366;

  private static final int LAYOUT_PUBLICKEYACCESSPOINTDIALOG = 367;

  private static final int LAYOUT_PUBLICKEYACTIONDIALOG = 368;

  private static final int LAYOUT_PUBLICKEYITEM = 369;

  private static final int LAYOUT_PUBLICKEYSFRAGMENT = 370;

  private static final int LAYOUT_REMOVEINSTALLERDIALOG = 371;

  private static final int LAYOUT_RTXAUTOMATIONSEARCHRESULT = 372;

  private static final int LAYOUT_RTXAUTOMATIONSLISTHEADER = 373;

  private static final int LAYOUT_RTXFORMFRAGMENT = 374;

  private static final int LAYOUT_RTXITEM = 375;

  private static final int LAYOUT_SCPRODUCTSINGLEVARIANTITEM = 376;

  private static final int LAYOUT_SCPRODUCTVARIANTITEM = 377;

  private static final int LAYOUT_SCANQRCODEFRAGMENT = 378;

  private static final int LAYOUT_SCANSIMPLYIDFRAGMENT = 379;

  private static final int LAYOUT_SEARCHDIALOGFRAGMENT = 380;

  private static final int LAYOUT_SEARCHMULTIPLEINSTALLERSFRAGMENT = 381;

  private static final int LAYOUT_SEARCHRESULTSCARDITEM = 382;

  private static final int LAYOUT_SEARCHRTXCONTAINERFRAGMENT = 383;

  private static final int LAYOUT_SEARCHTIMERPROFILECARDITEM = 384;

  private static final int LAYOUT_SECTIONHEADER = 385;

  private static final int LAYOUT_SELECTACCESSPOINTACCESSRIGHTASSIGNFRAGMENT = 386;

  private static final int LAYOUT_SELECTACCESSPOINTACCESSRIGHTMANAGEFRAGMENT = 387;

  private static final int LAYOUT_SELECTACCESSPOINTCARDVIEW = 388;

  private static final int LAYOUT_SELECTDEVICEFRAGMENT = 389;

  private static final int LAYOUT_SELECTDEVICEVIEW = 390;

  private static final int LAYOUT_SELECTINSTALLERVIEW = 391;

  private static final int LAYOUT_SELECTITEM = 392;

  private static final int LAYOUT_SELECTITEMACCESSRIGHTASSIGNFRAGMENT = 393;

  private static final int LAYOUT_SELECTITEMACCESSRIGHTMANAGEFRAGMENT = 394;

  private static final int LAYOUT_SELECTMOBILEACCESSRIGHTASSIGNFRAGMENT = 395;

  private static final int LAYOUT_SELECTORGANIZATIONANDROLEFRAGMENT = 396;

  private static final int LAYOUT_SENDPENDINGITEMSPROGRESSFRAGMENT = 397;

  private static final int LAYOUT_SESSIONITEMVIEW = 398;

  private static final int LAYOUT_SETTINGITEMCARD = 399;

  private static final int LAYOUT_SETTINGSSPLITVIEW = 400;

  private static final int LAYOUT_SETUPEMAILFRAGMENT = 401;

  private static final int LAYOUT_SETUPNETWORKSAVEANDCHECKFRAGMENT = 402;

  private static final int LAYOUT_SETUPPASSWORDFRAGMENT = 403;

  private static final int LAYOUT_SETUPPHONENUMBERFRAGMENT = 404;

  private static final int LAYOUT_SETUPPINFRAGMENT = 405;

  private static final int LAYOUT_SETUPSERVERFRAGMENT = 406;

  private static final int LAYOUT_SETUPWIFINETWORKFRAGMENT = 407;

  private static final int LAYOUT_SHORTCUTITEM = 408;

  private static final int LAYOUT_SIGNUPMODELADDRESSVIEW = 409;

  private static final int LAYOUT_SIGNUPMODELAUTOCOMPLETEDVIEW = 410;

  private static final int LAYOUT_SIGNUPMODELCOUNTRYVIEW = 411;

  private static final int LAYOUT_SIGNUPMODELSELECTDIALOGVIEW = 412;

  private static final int LAYOUT_SIGNUPMODELSPINNERVIEW = 413;

  private static final int LAYOUT_SIGNUPMODELSWITCHVIEW = 414;

  private static final int LAYOUT_SIGNUPMODELTEXTVIEW = 415;

  private static final int LAYOUT_SIGNUPMODELTEXTVIEWPHONENUMBER = 416;

  private static final int LAYOUT_SIGNUPMODELVATNUMBERVIEW = 417;

  private static final int LAYOUT_SIMMANAGEMENTVIEW = 418;

  private static final int LAYOUT_SPINNERITEMWITHCOLOR = 419;

  private static final int LAYOUT_STATISTICITEM = 420;

  private static final int LAYOUT_STATUSITEM = 421;

  private static final int LAYOUT_SUPPLIERCARDHEADER = 422;

  private static final int LAYOUT_SUPPLIERCARDITEM = 423;

  private static final int LAYOUT_SUPPORTCHATFRAGMENT = 424;

  private static final int LAYOUT_SUPPORTCHATMESSAGERECEIVEDITEM = 425;

  private static final int LAYOUT_SUPPORTCHATMESSAGESENTITEM = 426;

  private static final int LAYOUT_SUPPORTHOURSDAYCARD = 427;

  private static final int LAYOUT_SUPPORTREQUESTFRAGMENT = 428;

  private static final int LAYOUT_SUPPORTVIDEOFRAGMENT = 429;

  private static final int LAYOUT_SWITCHVIEWCARD = 430;

  private static final int LAYOUT_SYNCACCESSPOINTORGANIZATIONFRAGMENT = 431;

  private static final int LAYOUT_TAGITEM = 432;

  private static final int LAYOUT_TERMSCONDITIONAGREEMENTS = 433;

  private static final int LAYOUT_THIRDPARTYFRAGMENT = 434;

  private static final int LAYOUT_TIMEBANDCALENDARDAY = 435;

  private static final int LAYOUT_TIMEBANDCALENDARDAYTITLE = 436;

  private static final int LAYOUT_TIMEBANDCOPYTOCHECKBOX = 437;

  private static final int LAYOUT_TIMEBANDCOPYTORADIO = 438;

  private static final int LAYOUT_TIMEBANDDAY = 439;

  private static final int LAYOUT_TIMEBANDPROGRAMSPECIALDAY = 440;

  private static final int LAYOUT_TIMEBANDSELECTIONPOPOVER = 441;

  private static final int LAYOUT_TIMEBANDSETFUNCTIONSITEM = 442;

  private static final int LAYOUT_TIMEBANDSLOT = 443;

  private static final int LAYOUT_TIMERARCHIVEHEADER = 444;

  private static final int LAYOUT_TIMERARCHIVEITEM = 445;

  private static final int LAYOUT_UPDATERDIALOGFRAGMENT = 446;

  private static final int LAYOUT_USERCOURSEDETAILS = 447;

  private static final int LAYOUT_USERCOURSEITEMVIEW = 448;

  private static final int LAYOUT_USERCOURSESFRAGMENT = 449;

  private static final int LAYOUT_USERDETAILSFRAGMENT = 450;

  private static final int LAYOUT_USERDETAILSITEMVIEW = 451;

  private static final int LAYOUT_USERFORASSIGNVIEW = 452;

  private static final int LAYOUT_USERFORMANAGEVIEW = 453;

  private static final int LAYOUT_USERVIEW = 454;

  private static final int LAYOUT_USERVIEWACCESSRIGHTITEM = 455;

  private static final int LAYOUT_USERWHITELISTDELETEALL = 456;

  private static final int LAYOUT_USERWHITELISTFRAGMENT = 457;

  private static final int LAYOUT_USERWHITELISTITEM = 458;

  /**
   * This constant sorts before the USERWHITELIST ones by name, yet its value, 459, comes after
   * theirs. The numbering is therefore not the alphabetical order of these constant names.
   * Re-sorting the constants by name and renumbering them would change which code each layout
   * gets.
   */
  private static final int LAYOUT_USERSFRAGMENT = 459;

  private static final int LAYOUT_VALIDATEPASSWORDVIEW = 460;

  private static final int LAYOUT_VERIFYPHONENUMBERFRAGMENT = 461;

  private static final int LAYOUT_WALLETHISTORYCARDITEM = 462;

  private static final int LAYOUT_WALLETHISTORYHEADER = 463;

  private static final int LAYOUT_WARRANTYCARDHEADER = 464;

  private static final int LAYOUT_WARRANTYCARDITEM = 465;

  private static final int LAYOUT_WARRANTYCOMPONENTCARDITEM = 466;

  private static final int LAYOUT_WARRANTYCOMPONENTSFRAGMENT = 467;

  private static final int LAYOUT_WARRANTYGROUPCOMPONENTCARDITEM = 468;

  private static final int LAYOUT_WARRANTYGROUPCOMPONENTITEM = 469;

  /**
   * This is the largest code, and the lookup table's initial capacity below is set to the same
   * number, 470. If a code above 470 is added, raise the capacity to match or accept that the
   * table will grow.
   */
  private static final int LAYOUT_WIFINETWORKCARDVIEW = 470;

  /**
   * 470 is only an initial capacity, not a size limit. SparseIntArray preallocates room for that
   * many entries and reallocates when more are added, so going past 470 costs a copy but does not
   * fail. The array keeps its keys sorted and finds them by binary search. Lookups therefore take
   * logarithmic time, while inserting keys out of order shifts the existing entries. Treat the
   * table as read-only once filled, because SparseIntArray is not synchronized and this field is
   * shared by every instance through being static.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(470);

}
