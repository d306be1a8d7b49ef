package com.dorrodor;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * Binding mapper whose id-to-name table lives in the nested InnerBrLookup class below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps binding ids to their property names.
  private static class InnerBrLookup {
    /**
     * Capacity 849 is the highest id written here, 848, plus one, so ids 0 to 848 fit without the
     * backing arrays regrowing. An id above 848 still works, because SparseArray grows on demand.
     * A lookup for an id that was never put returns null rather than throwing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(849);

    // Fills the entries for ids 500 to 848.
    private static void internalPopulateBRLookup1() {
      // This local shares the static field's name and refers to the same array, so every put below
      // writes into the shared table. It is not a separate copy.
      SparseArray<String> sKeys = InnerBrLookup.sKeys;
      // Ids run upward without gaps from 500 to 848. Because each key is larger than every key
      // already stored, SparseArray's sorted insert always lands at the end and no existing entry
      // is shifted. Names also follow case-sensitive ASCII order, with uppercase before lowercase.
      // For example, "modFunAndLogicalStatus" sorts before "model" because 'F' comes before 'e'.
      // Putting an id that is already present replaces the earlier name without any error, so a
      // repeated id would hide a name.
      sKeys.put(500, "maximumDistanceOnRemoteControl");
      sKeys.put(501, "message");
      sKeys.put(502, "messageLabel");
      sKeys.put(503, "minDistance");
      sKeys.put(504, "minValue");
      sKeys.put(505, "missingComponentPictures");
      sKeys.put(506, "mobile");
      sKeys.put(507, "mobileICCID");
      sKeys.put(508, "mobileIMEI");
      sKeys.put(509, "mobileIMSI");
      sKeys.put(510, "mobileREV");
      sKeys.put(511, "mobileSectionVisible");
      // "modFunAndLogicalStatus" here and "modfunAndLogicalStatus" at 516 differ only in the case
      // of one letter. String keys are compared case-sensitively, so they are two separate
      // properties with two ids.
      sKeys.put(512, "modFunAndLogicalStatus");
      sKeys.put(513, "modFunAndLogicalStatusVisible");
      sKeys.put(514, "model");
      sKeys.put(515, "modfun");
      // Same spelling as id 512 apart from case; see the note there. Merging the two would leave
      // one of the ids without its expected name.
      sKeys.put(516, "modfunAndLogicalStatus");
      sKeys.put(517, "monitorAvailable");
      sKeys.put(518, "monitorEnabled");
      sKeys.put(519, "monitorViewModel");
      sKeys.put(520, "moreFirmwareVisibile");
      sKeys.put(521, "motor1Amper");
      sKeys.put(522, "motor1AmperVisible");
      sKeys.put(523, "motor1Enabled");
      sKeys.put(524, "motor1Label");
      sKeys.put(525, "motor1Percentage");
      sKeys.put(526, "motor1Visible");
      sKeys.put(527, "motor2Amper");
      sKeys.put(528, "motor2AmperVisible");
      sKeys.put(529, "motor2Enabled");
      sKeys.put(530, "motor2Label");
      sKeys.put(531, "motor2Percentage");
      sKeys.put(532, "motor2Visible");
      sKeys.put(533, "motorsAmperVisible");
      sKeys.put(534, "moving");
      sKeys.put(535, "mqttConnectionStatusMessageColorResId");
      sKeys.put(536, "mqttConnectionStatusMessageLabel");
      sKeys.put(537, "multiplePictures");
      sKeys.put(538, "name");
      sKeys.put(539, "nameLabel");
      sKeys.put(540, "namePlace");
      sKeys.put(541, "namePlaceVisible");
      sKeys.put(542, "nameVisible");
      sKeys.put(543, "networkConnectionStatusMessageColorResId");
      sKeys.put(544, "networkConnectionStatusMessageLabel");
      sKeys.put(545, "networkDHCP");
      sKeys.put(546, "networkDns");
      sKeys.put(547, "networkGateway");
      sKeys.put(548, "networkIp");
      sKeys.put(549, "networkMask");
      sKeys.put(550, "networkName");
      sKeys.put(551, "networkSectionVisible");
      sKeys.put(552, "networkType");
      sKeys.put(553, "newFirmwareAvailable");
      // "nextButtonEnable" and "nextButtonEnabled" are separate entries with separate ids, 554 and
      // 555. A binding that uses one name does not match the other.
      sKeys.put(554, "nextButtonEnable");
      sKeys.put(555, "nextButtonEnabled");
      sKeys.put(556, "nextButtonText");
      sKeys.put(557, "nextEvent");
      sKeys.put(558, "nextEventsLabel");
      sKeys.put(559, "nextStepsWarning");
      sKeys.put(560, "noItemsDetails");
      sKeys.put(561, "noItemsImage");
      sKeys.put(562, "noItemsTitle");
      sKeys.put(563, "noNextEventsLabel");
      sKeys.put(564, "nonSmartConfigurationMismatch");
      sKeys.put(565, "nonSmartCount");
      sKeys.put(566, "nonSmartCountLabel");
      sKeys.put(567, "notOwned");
      sKeys.put(568, "notPaired");
      sKeys.put(569, "notPairedLabel");
      sKeys.put(570, "notShowMqttConnectionLayoutLog");
      sKeys.put(571, "notificationPairButtonVisible");
      sKeys.put(572, "notificationsVisibility");
      sKeys.put(573, "number");
      sKeys.put(574, "numberRequired");
      // In ASCII order "oTA..." sorts before "offlineCount" because 'T' comes before 'f'. This is
      // why these two entries come ahead of the 'of' names.
      sKeys.put(575, "oTABoardActiveNotificationViewModel");
      sKeys.put(576, "oTADeviceActiveNotificationViewModel");
      sKeys.put(577, "offlineCount");
      sKeys.put(578, "offlineCountLabel");
      sKeys.put(579, "onClick");
      sKeys.put(580, "onClickElement");
      sKeys.put(581, "onNextClicked");
      sKeys.put(582, "onRemoveClickedListener");
      // "onRemoveClickedListener" sorts before "online" because 'R' comes before 'l', which keeps
      // the ids ascending at this point.
      sKeys.put(583, "online");
      sKeys.put(584, "onlineCount");
      sKeys.put(585, "onlineCountLabel");
      sKeys.put(586, "onlineDrawable");
      sKeys.put(587, "onlineMessage");
      sKeys.put(588, "onlineMessageBackgroundColor");
      sKeys.put(589, "onlineStatus");
      sKeys.put(590, "onlineStatusBackground");
      sKeys.put(591, "onlineStatusTint");
      sKeys.put(592, "onlineStatusVisible");
      sKeys.put(593, "onlyActive");
      sKeys.put(594, "onlyManagerFilterLabel");
      sKeys.put(595, "orderHistoryMode");
      sKeys.put(596, "organization");
      sKeys.put(597, "otherTypeVisible");
      sKeys.put(598, "otherView");
      sKeys.put(599, "pairEnabled");
      sKeys.put(600, "pairInstallerNotificationVisible");
      sKeys.put(601, "pairedWithEndUser");
      sKeys.put(602, "pairedWithInstaller");
      sKeys.put(603, "pairingStarted");
      sKeys.put(604, "parametersSaveNeeded");
      sKeys.put(605, "pending");
      sKeys.put(606, "pendingObjectsNotificationVisible");
      sKeys.put(607, "peopleCount");
      sKeys.put(608, "peopleCountBackgroundColor");
      sKeys.put(609, "peopleCountVisible");
      sKeys.put(610, "periodText");
      sKeys.put(611, "permissionsContainerVisible");
      sKeys.put(612, "phoneNumber");
      sKeys.put(613, "phoneNumberVisible");
      sKeys.put(614, "photoFile");
      sKeys.put(615, "picture");
      sKeys.put(616, "pictureFile");
      sKeys.put(617, "pictureUrl");
      sKeys.put(618, "pin");
      sKeys.put(619, "place");
      sKeys.put(620, "placeAddress");
      sKeys.put(621, "placeFormBoxInError");
      sKeys.put(622, "placeFormBoxOkay");
      sKeys.put(623, "placeFormBoxTitle");
      sKeys.put(624, "placeVisible");
      sKeys.put(625, "playing");
      sKeys.put(626, "playingGraph");
      sKeys.put(627, "preprodSelected");
      sKeys.put(628, "presenter");
      sKeys.put(629, "prevButtonEnable");
      sKeys.put(630, "price");
      sKeys.put(631, "priceLabelTextView");
      sKeys.put(632, "prodSelected");
      sKeys.put(633, "profilePicture");
      sKeys.put(634, "publicKeyIsInWhiteList");
      sKeys.put(635, "purchaseCode");
      sKeys.put(636, "quantity");
      sKeys.put(637, "rTXAutomationsListMode");
      sKeys.put(638, "radioNotificationViewModel");
      sKeys.put(639, "radioType");
      sKeys.put(640, "radioTypeVisible");
      sKeys.put(641, "realDrawble");
      sKeys.put(642, "realTimeStatus");
      sKeys.put(643, "realTimeStatusColor");
      sKeys.put(644, "recycleViewVisible");
      sKeys.put(645, "regionEUSelected");
      sKeys.put(646, "regionOceaniaSelected");
      sKeys.put(647, "regionUSSelected");
      sKeys.put(648, "removed");
      sKeys.put(649, "removedOrComponentMissingVisible");
      sKeys.put(650, "replayEnabled");
      sKeys.put(651, "replayLabel");
      sKeys.put(652, "requiredFiledEnabled");
      sKeys.put(653, "requiredFiledVisible");
      sKeys.put(654, "retryItemMessage");
      sKeys.put(655, "rev");
      sKeys.put(656, "sCEditable");
      sKeys.put(657, "sandboxSelected");
      sKeys.put(658, "saveAndSendTogether");
      sKeys.put(659, "saveButtonLabel");
      sKeys.put(660, "saveWifiButtonEnabled");
      sKeys.put(661, "scEditableValue");
      sKeys.put(662, "secondAddComponentVisible");
      sKeys.put(663, "secondButtonEnabled");
      sKeys.put(664, "secondButtonVisible");
      sKeys.put(665, "secondCountLabel");
      sKeys.put(666, "secondCounterVisible");
      sKeys.put(667, "secondEvent");
      sKeys.put(668, "selected");
      sKeys.put(669, "selectedInvolvedInstaller");
      sKeys.put(670, "selectedNetworkModeIndex");
      sKeys.put(671, "selectedTimers");
      sKeys.put(672, "selectedType");
      sKeys.put(673, "selectedValuePosition");
      sKeys.put(674, "selectedWiFiName");
      sKeys.put(675, "selectionMode");
      sKeys.put(676, "sellDocumentNumber");
      sKeys.put(677, "semaphoreFlashingLightEnabled");
      sKeys.put(678, "semaphoreFlashingLightLabel");
      sKeys.put(679, "semaphoreFlashingLightVisible");
      sKeys.put(680, "serialNumber");
      sKeys.put(681, "servicesLast30DaysCount");
      sKeys.put(682, "servicesLast30DaysLabel");
      sKeys.put(683, "servicesTrendLabel");
      sKeys.put(684, "setDefaultPublicKeyMessage");
      sKeys.put(685, "shortcutColorForMaintenance");
      sKeys.put(686, "shortcutColorForNextEvent");
      sKeys.put(687, "shortcutColorForNonSmartToSmart");
      sKeys.put(688, "shortcutColorForReportMaintenanceService");
      sKeys.put(689, "shortcutColorForWarranty");
      sKeys.put(690, "shortcutIconForMaintenance");
      sKeys.put(691, "shortcutIconForNextEvent");
      sKeys.put(692, "shortcutIconForNonSmartToSmart");
      sKeys.put(693, "shortcutIconForReportMaintenanceService");
      sKeys.put(694, "shortcutIconForWarranty");
      sKeys.put(695, "shortcutLightModeForMaintenance");
      sKeys.put(696, "shortcutSubtitleForMaintenance");
      sKeys.put(697, "shortcutSubtitleForNextEvent");
      sKeys.put(698, "shortcutSubtitleForNonSmartToSmart");
      sKeys.put(699, "shortcutSubtitleForReportMaintenanceService");
      sKeys.put(700, "shortcutSubtitleForWarranty");
      sKeys.put(701, "shortcutTitleForMaintenance");
      sKeys.put(702, "shortcutTitleForNextEvent");
      sKeys.put(703, "shortcutTitleForNonSmartToSmart");
      sKeys.put(704, "shortcutTitleForReportMaintenanceService");
      sKeys.put(705, "shortcutTitleForWarranty");
      sKeys.put(706, "showAddCard");
      sKeys.put(707, "showBits");
      sKeys.put(708, "showCheck");
      sKeys.put(709, "showEmailInfo");
      sKeys.put(710, "showFooter");
      sKeys.put(711, "showNext");
      sKeys.put(712, "showPendingLabel");
      sKeys.put(713, "showRedBorder");
      sKeys.put(714, "showReplayModeEnableMotor1");
      sKeys.put(715, "showReplayModeEnableMotor2");
      sKeys.put(716, "showVertically");
      sKeys.put(717, "showWarning");
      sKeys.put(718, "showable");
      sKeys.put(719, "signalPowerRss");
      sKeys.put(720, "simAvailable");
      sKeys.put(721, "simButtonLabel");
      sKeys.put(722, "simInfoLabel");
      sKeys.put(723, "simRenewable");
      sKeys.put(724, "simStatusColor");
      sKeys.put(725, "simStatusLabel");
      sKeys.put(726, "simType");
      sKeys.put(727, "site");
      sKeys.put(728, "siteAddress");
      sKeys.put(729, "siteClient");
      sKeys.put(730, "siteDescription");
      sKeys.put(731, "siteFilterLabel");
      sKeys.put(732, "siteFormBoxInError");
      sKeys.put(733, "siteFormBoxOkay");
      sKeys.put(734, "siteFormBoxTitle");
      sKeys.put(735, "siteLabel");
      sKeys.put(736, "siteName");
      sKeys.put(737, "smart");
      sKeys.put(738, "startTime");
      sKeys.put(739, "stateOfServiceLabel");
      sKeys.put(740, "stateOfServiceTextColor");
      sKeys.put(741, "statisticIcon");
      sKeys.put(742, "statusCallLabel");
      sKeys.put(743, "statusColor");
      sKeys.put(744, "statusFilterLabel");
      sKeys.put(745, "statusInfo1Title");
      sKeys.put(746, "statusInfo1Value");
      sKeys.put(747, "statusInfo2Title");
      sKeys.put(748, "statusInfo2Value");
      sKeys.put(749, "statusLabel");
      sKeys.put(750, "statusLocalized");
      sKeys.put(751, "statusMessage");
      sKeys.put(752, "statusVisibility");
      sKeys.put(753, "statusVisible");
      sKeys.put(754, "stepTitle");
      sKeys.put(755, "stickToBottom");
      // "subTitle" (756) and "subtitle" (759) are distinct keys that differ only by case. Each id
      // must keep its own spelling.
      sKeys.put(756, "subTitle");
      sKeys.put(757, "substatusLabelColor");
      sKeys.put(758, "substatusLabelVisible");
      sKeys.put(759, "subtitle");
      sKeys.put(760, "successfullyInstallationMessage");
      sKeys.put(761, "supplierMandatory");
      sKeys.put(762, "supplierVisible");
      sKeys.put(763, "switchVisible");
      sKeys.put(764, "syncSectionVisible");
      sKeys.put(765, "syncing");
      sKeys.put(766, "tagVisibility");
      sKeys.put(767, "tax");
      sKeys.put(768, "taxWarningVisible");
      sKeys.put(769, "termsAndConditionsString");
      sKeys.put(770, "testFieldSelected");
      sKeys.put(771, "text");
      sKeys.put(772, "textColor");
      sKeys.put(773, "thirdCountLabel");
      sKeys.put(774, "thirdCounterVisible");
      sKeys.put(775, "thirdEvent");
      sKeys.put(776, "timerProfileIconColor");
      sKeys.put(777, "timerProfileIconVisible");
      sKeys.put(778, "timerProfileLabel");
      sKeys.put(779, "timerProfileLightIconColor");
      sKeys.put(780, "timersVisibility");
      sKeys.put(781, "timezoneVisible");
      sKeys.put(782, "title");
      sKeys.put(783, "titleEmptyList");
      sKeys.put(784, "titleLabel");
      sKeys.put(785, "titleLabelResId");
      sKeys.put(786, "titleResId");
      sKeys.put(787, "titleTextColor");
      sKeys.put(788, "totalAreaVisibility");
      sKeys.put(789, "totalColumnDescription");
      sKeys.put(790, "totalColumnValue");
      sKeys.put(791, "totalPairedAccessPoints");
      sKeys.put(792, "totalPriceFormatted");
      sKeys.put(793, "totalSmartUsersCount");
      sKeys.put(794, "totalSmartUsersLabel");
      sKeys.put(795, "transferOwnershipVisible");
      sKeys.put(796, "travelOutwardBegin");
      sKeys.put(797, "travelOutwardEnd");
      sKeys.put(798, "travelReturnBegin");
      sKeys.put(799, "travelReturnEnd");
      sKeys.put(800, "trustedDeviceVisible");
      sKeys.put(801, "twitterAvailable");
      sKeys.put(802, "type");
      sKeys.put(803, "typeSelectedPosition");
      sKeys.put(804, "typeVisible");
      sKeys.put(805, "typologyLabel");
      sKeys.put(806, "typologySelectedPosition");
      sKeys.put(807, "typologyVisible");
      sKeys.put(808, "updateBadge");
      sKeys.put(809, "updateButtonVisible");
      sKeys.put(810, "updatePendingApprovalOrPlannedLabel");
      sKeys.put(811, "updatedAccessPoint");
      sKeys.put(812, "uploadLabel");
      sKeys.put(813, "usableWithBluetooth");
      sKeys.put(814, "useSameAddress");
      sKeys.put(815, "useSameAddressVisible");
      sKeys.put(816, "user");
      sKeys.put(817, "userFaac");
      sKeys.put(818, "valid");
      sKeys.put(819, "validity");
      sKeys.put(820, "value");
      sKeys.put(821, "valueLabels");
      sKeys.put(822, "valueLocalizedLabel");
      sKeys.put(823, "valueWithLabel");
      sKeys.put(824, "verificationCode");
      sKeys.put(825, "verificationCodeLength");
      sKeys.put(826, "verificationCodeValid");
      sKeys.put(827, "verificationCodeValidationIcon");
      sKeys.put(828, "version");
      sKeys.put(829, "videoStatus");
      sKeys.put(830, "videoVisibility");
      // "viewModel" (831) and "viewmodel" (832) are distinct keys that differ only by case. A
      // lookup of either id returns only its exact string.
      sKeys.put(831, "viewModel");
      sKeys.put(832, "viewmodel");
      sKeys.put(833, "visibility");
      sKeys.put(834, "visible");
      sKeys.put(835, "visibleProgressLabel");
      sKeys.put(836, "walletHistoryMode");
      sKeys.put(837, "warningEnterpriseServiceButtonVisibility");
      sKeys.put(838, "warningEnterpriseServiceExpiringColor");
      sKeys.put(839, "warningEnterpriseServiceExpiringMessage");
      sKeys.put(840, "warningEnterpriseServiceExpiringVisibility");
      sKeys.put(841, "warranty");
      sKeys.put(842, "warrantyAPMessage");
      sKeys.put(843, "warrantyMode");
      sKeys.put(844, "wiFiModeSelected");
      sKeys.put(845, "wiFiPasswordRequired");
      sKeys.put(846, "wiFiSSID");
      sKeys.put(847, "wifiNetwork");
      // The final entry, 848, is the top of the range that the capacity of 849 was sized for.
      // Adding ids beyond it still works, but the table then grows past its initial size.
      sKeys.put(848, "xAxisColor");
    }
  }
}
