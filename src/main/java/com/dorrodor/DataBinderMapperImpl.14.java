package com.dorrodor;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * Extends the data binding library's DataBinderMapper. The nested lookup turns an integer property
 * id into its property name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holder class for the lookup table. The JVM creates sKeys only when InnerBrLookup is first
   * used, not when the outer mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * 849 is only a starting capacity: SparseArray grows by itself when more keys arrive, so a
     * smaller number costs extra reallocation, not lost entries. The array is static, so one table
     * is shared by every DataBinderMapperImpl instance.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(849);

    /**
     * Fills the id-to-name table with ids 0 through 499, one put per id and no gaps. Keys go in
     * strictly ascending order, so each put lands at the end of SparseArray's sorted key array and
     * nothing has to be shifted. Putting them out of order gives the same table but moves entries
     * on every insert. A second put with an existing key silently replaces the earlier name, so
     * each id may appear only once. Asking get for an id that was never put returns null.
     */
    private static void internalPopulateBRLookup0() {
      // This local is only a short alias for the shared static array, so every put below fills
      // InnerBrLookup.sKeys itself. Renaming the local does not create a second table.
      SparseArray<String> sKeys = InnerBrLookup.sKeys;
      // Key 0 holds "_all", the name the data binding library uses for "every property changed"
      // rather than for one field. It must stay at 0 because a change notice with id 0 refreshes
      // all bindings, while any other id refreshes only the property with that name.
      sKeys.put(0, "_all");
      // From here on the names run in ascending character-code order, so uppercase letters sort
      // before lowercase ones. For example, "accessPointUUID" (25) comes before
      // "accessPointsCount" (35) because 'U' is below 's'. A new name therefore belongs at its
      // sorted position, and every id after it moves up by one.
      sKeys.put(1, "acceptButtonVisible");
      sKeys.put(2, "accessPoint");
      sKeys.put(3, "accessPointAddress");
      sKeys.put(4, "accessPointBoardType");
      sKeys.put(5, "accessPointBoxesVisible");
      sKeys.put(6, "accessPointCategory");
      sKeys.put(7, "accessPointComponentsAndDetailsVisible");
      sKeys.put(8, "accessPointComponentsBoxVisible");
      sKeys.put(9, "accessPointComponentsFormBoxEnabled");
      sKeys.put(10, "accessPointComponentsFormBoxInError");
      sKeys.put(11, "accessPointComponentsFormBoxOkay");
      sKeys.put(12, "accessPointConfiguration");
      sKeys.put(13, "accessPointDetailsBoxVisible");
      sKeys.put(14, "accessPointDetailsFormBoxEnabled");
      sKeys.put(15, "accessPointDetailsFormBoxInError");
      sKeys.put(16, "accessPointDetailsFormBoxOkay");
      sKeys.put(17, "accessPointFilterLabel");
      sKeys.put(18, "accessPointFirmware");
      sKeys.put(19, "accessPointFormBoxEnabled");
      sKeys.put(20, "accessPointFormBoxInError");
      sKeys.put(21, "accessPointFormBoxOkay");
      sKeys.put(22, "accessPointFormBoxSavable");
      sKeys.put(23, "accessPointFormBoxTitle");
      sKeys.put(24, "accessPointHardware");
      sKeys.put(25, "accessPointIdx");
      sKeys.put(26, "accessPointManufacturer");
      sKeys.put(27, "accessPointMode");
      sKeys.put(28, "accessPointName");
      sKeys.put(29, "accessPointOtherType");
      sKeys.put(30, "accessPointOwner");
      sKeys.put(31, "accessPointRTXMode");
      sKeys.put(32, "accessPointSelected");
      sKeys.put(33, "accessPointTitle");
      sKeys.put(34, "accessPointUUID");
      sKeys.put(35, "accessPointsCount");
      sKeys.put(36, "accessRightVisible");
      sKeys.put(37, "accessoryVoltage");
      sKeys.put(38, "accessoryVoltageVisible");
      sKeys.put(39, "actionVisibilityLogo");
      sKeys.put(40, "active");
      sKeys.put(41, "activeIdx");
      sKeys.put(42, "activeIdxBgColor");
      sKeys.put(43, "activeIdxColor");
      sKeys.put(44, "adapter");
      sKeys.put(45, "addButtonVisibility");
      sKeys.put(46, "addComponentVisible");
      sKeys.put(47, "addVisibility");
      sKeys.put(48, "address");
      sKeys.put(49, "addressLabel");
      sKeys.put(50, "adminSwitchEnabled");
      sKeys.put(51, "adminSwitchVisible");
      sKeys.put(52, "advancedViewModel");
      sKeys.put(53, "alexaSmartHome");
      sKeys.put(54, "allFormBoxesOkay");
      sKeys.put(55, "allowedToAddComponent");
      sKeys.put(56, "alpha");
      sKeys.put(57, "apBlocked");
      sKeys.put(58, "apnUrl");
      sKeys.put(59, "apnUsername");
      sKeys.put(60, "appleAvailable");
      sKeys.put(61, "applyTint");
      sKeys.put(62, "approximate");
      sKeys.put(63, "assignedDns");
      sKeys.put(64, "assignedGateway");
      sKeys.put(65, "assignedIp");
      sKeys.put(66, "assignedMask");
      sKeys.put(67, "availabilityColor");
      sKeys.put(68, "availableFirmwareUpdatesCount");
      sKeys.put(69, "averageColumnDescription");
      sKeys.put(70, "averageColumnValue");
      sKeys.put(71, "background");
      sKeys.put(72, "backgroundAccentColor");
      sKeys.put(73, "backgroundColor");
      sKeys.put(74, "backgroundDrawable");
      sKeys.put(75, "backgroundDrawableOnlyHeader");
      sKeys.put(76, "backgroundInvertedColor");
      sKeys.put(77, "badgeDrawable");
      sKeys.put(78, "badgeDrawableFirstBadge");
      sKeys.put(79, "badgeDrawableSecondBadge");
      sKeys.put(80, "badgeDrawableThirdBadge");
      sKeys.put(81, "badgeTextColor");
      sKeys.put(82, "barChartGraph");
      sKeys.put(83, "barrierGreenLightEnabled");
      sKeys.put(84, "barrierGreenLightLabel");
      sKeys.put(85, "barrierGreenLightVisible");
      sKeys.put(86, "barrierRedLightEnabled");
      sKeys.put(87, "barrierRedLightLabel");
      sKeys.put(88, "barrierRedLightVisible");
      sKeys.put(89, "barrierUnhookEnabled");
      sKeys.put(90, "barrierUnhookLabel");
      sKeys.put(91, "barrierUnhookLightVisible");
      sKeys.put(92, "battVoltage");
      sKeys.put(93, "batteryVoltageVisible");
      sKeys.put(94, "beginDateTimestamp");
      // "broswer" and "browser" are two separate entries with their own ids. A lookup returns
      // exactly the spelling stored under that id, and neither name stands in for the other.
      sKeys.put(95, "bit1On");
      sKeys.put(96, "bit2On");
      sKeys.put(97, "bit3On");
      sKeys.put(98, "bit4On");
      sKeys.put(99, "blockedByFirmwareUpdate");
      sKeys.put(100, "bluetoothDevice");
      sKeys.put(101, "bluetoothRequired");
      sKeys.put(102, "bluetoothStatusButtonText");
      sKeys.put(103, "boardReplacementNeeded");
      sKeys.put(104, "boardTimeLabel");
      sKeys.put(105, "brokerPort");
      sKeys.put(106, "brokerPrivateUrl");
      sKeys.put(107, "brokerSectionVisible");
      sKeys.put(108, "brokerUrl");
      sKeys.put(109, "brokerUsername");
      sKeys.put(110, "broswer");
      sKeys.put(111, "browser");
      sKeys.put(112, "bus2EasyAvailable");
      sKeys.put(113, "bus2EasyCommandsAvailable");
      sKeys.put(114, "bus2EasyEnabled");
      sKeys.put(115, "bus2EasyEncodersAvailable");
      sKeys.put(116, "bus2EasySecuritiesAvailable");
      sKeys.put(117, "buttonAssignVisible");
      sKeys.put(118, "buttonAuthorizeVisible");
      sKeys.put(119, "buttonDeleteVisible");
      sKeys.put(120, "buttonEnabled");
      sKeys.put(121, "buttonLabel");
      sKeys.put(122, "buttonRemoveVisible");
      sKeys.put(123, "buttonRenewVisible");
      sKeys.put(124, "buttonSaveNetworkLabel");
      sKeys.put(125, "buttonTitle");
      sKeys.put(126, "buttonVisible");
      sKeys.put(127, "buyDocumentNumber");
      sKeys.put(128, "buyPermissionContainerVisible");
      sKeys.put(129, "buyServiceSwitchEnabled");
      sKeys.put(130, "buyServices");
      sKeys.put(131, "canContinueMaintenance");
      sKeys.put(132, "canEditSwitchDistance");
      sKeys.put(133, "canSaveNetwork");
      sKeys.put(134, "canSeeEnterpriseData");
      sKeys.put(135, "canShowDecreaseButton");
      sKeys.put(136, "canShowFullName");
      sKeys.put(137, "category");
      sKeys.put(138, "categorySelectedPosition");
      sKeys.put(139, "categoryVisible");
      sKeys.put(140, "checkDistanceAutomatically");
      sKeys.put(141, "checkDistanceEnabled");
      sKeys.put(142, "checked");
      sKeys.put(143, "client");
      sKeys.put(144, "clientFilterLabel");
      sKeys.put(145, "clientFullName");
      sKeys.put(146, "clientLabel");
      sKeys.put(147, "closeButtonVisible");
      sKeys.put(148, "color");
      sKeys.put(149, "commonBuyFiscalDocument");
      sKeys.put(150, "commonSellFiscalDocument");
      sKeys.put(151, "commonSupplier");
      sKeys.put(152, "communicationModeVisible");
      sKeys.put(153, "compactMode");
      sKeys.put(154, "componentMissing");
      // "continueButtonEnable" and "continueButtonEnabled" are distinct names, so ids 170 and 171
      // resolve to different strings. Removing one would shift every later id.
      sKeys.put(155, "componentsFinalizationRequired");
      sKeys.put(156, "configurable");
      sKeys.put(157, "configurationDescription");
      sKeys.put(158, "configurationMode");
      sKeys.put(159, "confirmPinVisible");
      sKeys.put(160, "connectButtonDrawable");
      sKeys.put(161, "connectButtonText");
      sKeys.put(162, "connectMessageBackgroundColor");
      sKeys.put(163, "connected");
      sKeys.put(164, "connectedWithBluetooth");
      sKeys.put(165, "connectionCloudStatusMessageLabel");
      sKeys.put(166, "connectionInternetStatusMessageLabel");
      sKeys.put(167, "connectionStatusMessageLabel");
      sKeys.put(168, "connectionStatusMessageLabelColorResId");
      sKeys.put(169, "connectivityViewModel");
      sKeys.put(170, "continueButtonEnable");
      sKeys.put(171, "continueButtonEnabled");
      sKeys.put(172, "continueString");
      sKeys.put(173, "controlBoardMissing");
      sKeys.put(174, "copyRightLabel");
      sKeys.put(175, "count");
      sKeys.put(176, "countLabel");
      sKeys.put(177, "countStatistics");
      sKeys.put(178, "countries");
      // "dHCPEditable" sorts after "cyclesNumberVisible" and before "data" because the comparison
      // is by character code. The uppercase letters inside it do not move it ahead of the other
      // 'd' names, since only the second character, 'H', decides its place among them.
      sKeys.put(179, "countryConfigValue");
      sKeys.put(180, "creditCard");
      sKeys.put(181, "currentAccessPointToSync");
      sKeys.put(182, "currentMessageToShow");
      sKeys.put(183, "currentNickNameValue");
      sKeys.put(184, "currentPinVisible");
      sKeys.put(185, "currentSampleReplayLabelMotor1");
      sKeys.put(186, "currentSampleReplayLabelMotor2");
      sKeys.put(187, "currentValueWithLabel");
      sKeys.put(188, "customInstallationStatusAfter");
      sKeys.put(189, "customInstallationStatusAfterEnabled");
      sKeys.put(190, "customInstallationStatusBefore");
      sKeys.put(191, "customInstallationStatusBeforeEnabled");
      sKeys.put(192, "customSelected");
      sKeys.put(193, "cyclesNumberVisible");
      sKeys.put(194, "dHCPEditable");
      sKeys.put(195, "dHCPEnabled");
      sKeys.put(196, "data");
      sKeys.put(197, "date");
      sKeys.put(198, "dateBegin");
      sKeys.put(199, "dateEnd");
      sKeys.put(200, "dateFilterLabel");
      sKeys.put(201, "dateRequired");
      sKeys.put(202, "decreaseVisible");
      sKeys.put(203, "deleteButtonEnable");
      sKeys.put(204, "deleteButtonVisible");
      sKeys.put(205, "deleteItemMessage");
      sKeys.put(206, "deletePublicKeyMessage");
      sKeys.put(207, "description");
      sKeys.put(208, "descriptionNoItemsVisiblity");
      sKeys.put(209, "descriptionVisible");
      sKeys.put(210, "detailsLabel");
      // The suffixes 0 to 3 here make up four parallel groups of status, title and visible names.
      // Each group occupies four consecutive ids, for example status 226 to 229 and title 230 to
      // 233.
      sKeys.put(211, "detailsResId");
      sKeys.put(212, "devSelected");
      sKeys.put(213, "device");
      sKeys.put(214, "deviceBlocked");
      sKeys.put(215, "deviceCleanNeeded");
      sKeys.put(216, "deviceFirmware");
      sKeys.put(217, "deviceFirmwareUpdateShowable");
      sKeys.put(218, "deviceHardware");
      sKeys.put(219, "deviceManufacturer");
      sKeys.put(220, "deviceManufacturerLabel");
      sKeys.put(221, "deviceMissing");
      sKeys.put(222, "deviceName");
      sKeys.put(223, "deviceSimError");
      sKeys.put(224, "deviceType");
      sKeys.put(225, "deviceTypeLabel");
      sKeys.put(226, "diagnosticAccessPointStatus0");
      sKeys.put(227, "diagnosticAccessPointStatus1");
      sKeys.put(228, "diagnosticAccessPointStatus2");
      sKeys.put(229, "diagnosticAccessPointStatus3");
      sKeys.put(230, "diagnosticAccessPointTitle0");
      sKeys.put(231, "diagnosticAccessPointTitle1");
      sKeys.put(232, "diagnosticAccessPointTitle2");
      sKeys.put(233, "diagnosticAccessPointTitle3");
      sKeys.put(234, "diagnosticAccessPointVisible0");
      sKeys.put(235, "diagnosticAccessPointVisible1");
      sKeys.put(236, "diagnosticAccessPointVisible2");
      sKeys.put(237, "diagnosticAccessPointVisible3");
      sKeys.put(238, "diagnosticAccessPoints");
      sKeys.put(239, "diagnosticBitErrorRatio");
      sKeys.put(240, "diagnosticIp");
      sKeys.put(241, "diagnosticMqttConnectionStatus");
      sKeys.put(242, "diagnosticNetworkConnectionStatus");
      sKeys.put(243, "diagnosticNetworkType");
      sKeys.put(244, "diagnosticNumberOfUsersInWhitelist");
      sKeys.put(245, "diagnosticOperator");
      sKeys.put(246, "diagnosticOperatorType");
      sKeys.put(247, "diagnosticSignalPowerRssi");
      sKeys.put(248, "directlyFaac");
      sKeys.put(249, "disabled");
      sKeys.put(250, "dns");
      sKeys.put(251, "document");
      sKeys.put(252, "doubleMotorViewVisible");
      sKeys.put(253, "drawableRes");
      sKeys.put(254, "editable");
      sKeys.put(255, "edited");
      sKeys.put(256, "editedParametersCount");
      sKeys.put(257, "editedParametersLabelResId");
      sKeys.put(258, "email");
      sKeys.put(259, "emailHint");
      sKeys.put(260, "emailIcon");
      sKeys.put(261, "emailLabel");
      sKeys.put(262, "emailMessage");
      sKeys.put(263, "emailNotificationsVisibility");
      sKeys.put(264, "emailVisible");
      sKeys.put(265, "empty");
      sKeys.put(266, "emptyCollectionVisibility");
      sKeys.put(267, "emptyDetails");
      sKeys.put(268, "emptyTitle");
      sKeys.put(269, "emptyVisible");
      sKeys.put(270, "enableButtonSave");
      sKeys.put(271, "enabled");
      sKeys.put(272, "encoder1Enabled");
      sKeys.put(273, "encoder1Label");
      sKeys.put(274, "encoder1Visible");
      sKeys.put(275, "encoder2Enabled");
      sKeys.put(276, "encoder2Label");
      sKeys.put(277, "encoder2Visible");
      sKeys.put(278, "endDateTimestamp");
      sKeys.put(279, "endTime");
      sKeys.put(280, "endUser");
      sKeys.put(281, "enterpriseDataValue");
      sKeys.put(282, "enterpriseDataVisibilitySwitchEnabled");
      sKeys.put(283, "esimExpirationVisible");
      sKeys.put(284, "event");
      sKeys.put(285, "eventsNext30DaysCount");
      sKeys.put(286, "eventsNext30DaysLabel");
      sKeys.put(287, "expandGroupRightIcon");
      sKeys.put(288, "expirationCardVisible");
      sKeys.put(289, "expirationLabelTextColor");
      sKeys.put(290, "expirationLabelVisible");
      sKeys.put(291, "fCA1Enabled");
      sKeys.put(292, "fCA1Label");
      sKeys.put(293, "fCA1Visible");
      sKeys.put(294, "fCA2Enabled");
      sKeys.put(295, "fCA2Label");
      sKeys.put(296, "fCA2Visible");
      sKeys.put(297, "fCC1Enabled");
      sKeys.put(298, "fCC1Label");
      sKeys.put(299, "fCC1Visible");
      sKeys.put(300, "fCC2Enabled");
      sKeys.put(301, "fCC2Label");
      sKeys.put(302, "fCC2Visible");
      sKeys.put(303, "fabButtonVisibility");
      sKeys.put(304, "facebookAvailable");
      sKeys.put(305, "fieldAccessPointVisible");
      sKeys.put(306, "fieldAddressVisible");
      sKeys.put(307, "fieldClientVisible");
      sKeys.put(308, "fieldCommandVisible");
      sKeys.put(309, "fieldDateVisible");
      sKeys.put(310, "fieldEmailVisible");
      sKeys.put(311, "fieldEndDateVisible");
      sKeys.put(312, "fieldFullMemoryVisible");
      sKeys.put(313, "fieldIdxVisible");
      sKeys.put(314, "fieldNameVisible");
      sKeys.put(315, "fieldOnlyManagerVisible");
      sKeys.put(316, "fieldRTXStatusVisible");
      sKeys.put(317, "fieldSiteVisible");
      sKeys.put(318, "fieldStartDateVisible");
      sKeys.put(319, "fieldStatusVisible");
      sKeys.put(320, "fieldTimerProfileVisible");
      sKeys.put(321, "fields");
      sKeys.put(322, "fifthEvent");
      sKeys.put(323, "filterActive");
      sKeys.put(324, "firmwareNotificationShowable");
      sKeys.put(325, "firmwareSelectedPosition");
      sKeys.put(326, "firmwareUpdateAvailable");
      sKeys.put(327, "firmwareUpdateMessage");
      sKeys.put(328, "firmwareVisible");
      sKeys.put(329, "firstAddComponentVisible");
      sKeys.put(330, "firstButtonEnabled");
      sKeys.put(331, "firstButtonVisible");
      sKeys.put(332, "firstCountLabel");
      sKeys.put(333, "firstCounterVisible");
      sKeys.put(334, "firstEvent");
      sKeys.put(335, "flashingLightEnabled");
      sKeys.put(336, "flashingLightLabel");
      sKeys.put(337, "flashingLightVisible");
      sKeys.put(338, "forReport");
      sKeys.put(339, "forceVisibileHeaderIfEmpty");
      sKeys.put(340, "forceVisible");
      sKeys.put(341, "fourthCountLabel");
      sKeys.put(342, "fourthCounterVisible");
      sKeys.put(343, "fourthEvent");
      sKeys.put(344, "fullNameUser");
      sKeys.put(345, "functionLogic");
      sKeys.put(346, "functionLogicVisible");
      sKeys.put(347, "gSM");
      sKeys.put(348, "gateway");
      sKeys.put(349, "googleAvailable");
      sKeys.put(350, "googleHome");
      sKeys.put(351, "graphExportable");
      sKeys.put(352, "graphViewModel");
      sKeys.put(353, "groupAddress");
      sKeys.put(354, "hasChildren");
      sKeys.put(355, "hasPendingObjects");
      sKeys.put(356, "headerLayout");
      sKeys.put(357, "headerNavigationViewModel");
      sKeys.put(358, "hideBar");
      sKeys.put(359, "hint");
      sKeys.put(360, "historyItem");
      sKeys.put(361, "homeAssistantEnableSwitchLabel");
      sKeys.put(362, "homeViewModel");
      sKeys.put(363, "iccid");
      sKeys.put(364, "icon");
      sKeys.put(365, "iconBackgroundColor");
      sKeys.put(366, "iconCamera");
      sKeys.put(367, "iconEmptyList");
      sKeys.put(368, "iconMic");
      sKeys.put(369, "iconSite");
      sKeys.put(370, "iconVisibile");
      sKeys.put(371, "identifier");
      sKeys.put(372, "idxBackgroundDrawable");
      sKeys.put(373, "idxHelpBackgroundDrawable");
      sKeys.put(374, "idxHelpDrawable");
      sKeys.put(375, "idxLabel");
      sKeys.put(376, "image");
      sKeys.put(377, "imei");
      sKeys.put(378, "imsi");
      sKeys.put(379, "inErrorAccessPoint");
      sKeys.put(380, "inErrorCount");
      sKeys.put(381, "inErrorCountLabel");
      sKeys.put(382, "inMaintenance");
      sKeys.put(383, "inMaintenanceAccessPoint");
      sKeys.put(384, "inMaintenanceButPending");
      sKeys.put(385, "inMaintenanceByMe");
      sKeys.put(386, "inProgress");
      sKeys.put(387, "increaseVisible");
      sKeys.put(388, "index");
      sKeys.put(389, "infoPlace");
      sKeys.put(390, "installationStatus");
      sKeys.put(391, "installationViewModel");
      sKeys.put(392, "installationsTrendLabel");
      sKeys.put(393, "installed");
      sKeys.put(394, "installedAutomationsLast30DaysCount");
      sKeys.put(395, "installedAutomationsLast30DaysLabel");
      sKeys.put(396, "installer");
      sKeys.put(397, "installerForSmartphone");
      sKeys.put(398, "installerInEnterpriseError");
      sKeys.put(399, "installerManager");
      sKeys.put(400, "installerName");
      sKeys.put(401, "installerRemovedOrComponentMissingVisible");
      sKeys.put(402, "installersListAvailable");
      sKeys.put(403, "involvedInstallerEnabled");
      sKeys.put(404, "involvedInstallersVisibility");
      sKeys.put(405, "ip");
      sKeys.put(406, "isAdmin");
      sKeys.put(407, "isAdminValue");
      sKeys.put(408, "isAnWalletItem");
      sKeys.put(409, "isCommand");
      sKeys.put(410, "isCommandsViewModel");
      sKeys.put(411, "isConnected");
      sKeys.put(412, "isContainerStateAndSwitchVisible");
      sKeys.put(413, "isDecreaseButtonVisible");
      sKeys.put(414, "isDefault");
      sKeys.put(415, "isDefaultPublicKeyMessageVisible");
      sKeys.put(416, "isDeletePublicKeyMessageVisible");
      sKeys.put(417, "isDraft");
      sKeys.put(418, "isDraftOrPending");
      sKeys.put(419, "isEnabled");
      sKeys.put(420, "isEndUser");
      sKeys.put(421, "isEnterpriseAdmin");
      sKeys.put(422, "isExpand");
      sKeys.put(423, "isFirstTime");
      sKeys.put(424, "isGraphVisible");
      sKeys.put(425, "isGroup");
      sKeys.put(426, "isIncreaseButtonVisible");
      sKeys.put(427, "isInstalled");
      sKeys.put(428, "isInstaller");
      sKeys.put(429, "isInstallerSmartphone");
      sKeys.put(430, "isMobilePublicKey");
      sKeys.put(431, "isNew");
      sKeys.put(432, "isOrganization");
      sKeys.put(433, "isOutcoming");
      sKeys.put(434, "isPending");
      sKeys.put(435, "isPercentageVisible");
      sKeys.put(436, "isPublicKeyDefault");
      sKeys.put(437, "isQuantityContainerVisible");
      sKeys.put(438, "isRecycleViewVisible");
      sKeys.put(439, "isSelected");
      sKeys.put(440, "isSingleVariantAndIsEndUser");
      sKeys.put(441, "isSwitchChecked");
      sKeys.put(442, "isSwitchEnable");
      sKeys.put(443, "isSwitchVisible");
      sKeys.put(444, "isUpdating");
      sKeys.put(445, "isUserFaac");
      sKeys.put(446, "isWaitingForAssistance");
      sKeys.put(447, "item");
      sKeys.put(448, "items");
      sKeys.put(449, "label");
      sKeys.put(450, "labelAddButton");
      sKeys.put(451, "labelInstallerRemovedOrComponentMissing");
      sKeys.put(452, "labelRemovedOrComponentMissing");
      sKeys.put(453, "lastActiveNotificationViewModel");
      sKeys.put(454, "lastConnectedDateTime");
      sKeys.put(455, "lastConnectedLabel");
      sKeys.put(456, "light");
      sKeys.put(457, "lightMode");
      sKeys.put(458, "linearGraph");
      sKeys.put(459, "linearLayoutButtonsVisible");
      sKeys.put(460, "linkedinAvailable");
      sKeys.put(461, "listViewModel");
      // Names are compared exactly, case included. So "macBLE"/"macBle", "macETH"/"macEthernet"
      // and "macWIFI"/"macWifi" are separate keys with separate ids, and each uppercase form sorts
      // before its lowercase partner.
      sKeys.put(462, "listener");
      sKeys.put(463, "loading");
      sKeys.put(464, "loadingViewModel");
      sKeys.put(465, "localizedCommunicationMode");
      sKeys.put(466, "locationName");
      sKeys.put(467, "lock1Enabled");
      sKeys.put(468, "lock1Label");
      sKeys.put(469, "lock1Visible");
      sKeys.put(470, "lock2Enabled");
      sKeys.put(471, "lock2Label");
      sKeys.put(472, "lock2Visible");
      sKeys.put(473, "logicalStatus");
      sKeys.put(474, "logicalStatusColor");
      sKeys.put(475, "logicalStatusVisible");
      sKeys.put(476, "logoPicture");
      sKeys.put(477, "macBLE");
      sKeys.put(478, "macBle");
      sKeys.put(479, "macETH");
      sKeys.put(480, "macEthernet");
      sKeys.put(481, "macSectionVisible");
      sKeys.put(482, "macWIFI");
      sKeys.put(483, "macWifi");
      // Last entry filled by this method. Ids above 499 are not put here, so get on them returns
      // null unless something else has added them.
      sKeys.put(484, "mainVoltage");
      sKeys.put(485, "mainVoltageVisible");
      sKeys.put(486, "maintainersText");
      sKeys.put(487, "maintainersVisibility");
      sKeys.put(488, "maintenanceStatusLabel");
      sKeys.put(489, "makeUserNewOwnerVisible");
      sKeys.put(490, "managePermissionContainerVisible");
      sKeys.put(491, "manageServiceSwitchEnabled");
      sKeys.put(492, "manageServices");
      sKeys.put(493, "manager");
      sKeys.put(494, "manufacturer");
      sKeys.put(495, "mask");
      sKeys.put(496, "maxColumnDescription");
      sKeys.put(497, "maxColumnValue");
      sKeys.put(498, "maxDistance");
      sKeys.put(499, "maxValue");
    }

  }
}
