/*
 * Base view model for live monitoring of one access point, generic over its sample type. Samples
 * come in through registerSample, and only those for this access point while advanced live mode is
 * on are kept. Each kept sample is stored in lastSample and triggers notifyChange, so the bindable
 * properties at the end are read again; onStop clears the sample the same way. The companion's
 * load asks the access point service whether monitoring items exist and hands back either the V2
 * subclass or the older AccessPointMonitorViewModel. It reports that monitoring is unsupported
 * when the service answers MONITORING_NOT_AVAILABLE.
 */
package com.dorrodor.installer.commands.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.dorrodor.business.CloudLiveHandlerPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.installer.commands.MonitorProgressIconsProvider
import com.dorrodor.installer.commands.MonitorSampleCommon
import com.dorrodor.utils.handleCall
import com.dorrodor.utils.roundDecimal
import org.apache.commons.collections4.queue.CircularFifoQueue
import timber.log.Timber
import java.io.FileWriter
import java.io.IOException

abstract class AccessPointMonitorViewModelCommon<MS: MonitorSampleCommon>(
    var context: Context?,
    val accessPoint: AccessPoint,
    val callbackExportToCsv: () -> Any,
    val callBackReplay: (AccessPointMonitorViewModel.TypeOfGraph) -> Unit
) : AccessPointMonitorViewModelInterface() {
    /**
     * The no-argument CircularFifoQueue holds 32 elements, and adding to a full queue drops the
     * oldest, so export sees at most the latest 32 samples.
     */
    var monitorSamplesToExport = CircularFifoQueue<MS>()

    // Samples are only taken for this access point while advanced live mode is active
    open fun registerSample(scAccessPointId: String?, sample: MS) {
        if(scAccessPointId != this.accessPoint.scId) return
        if(!CloudLiveHandlerPool.get(this.accessPoint).advanced) return
        // notifyChange makes bound views read isMonitorEnabled again, which becomes true once the
        // first sample arrives.
        lastSample = sample
        notifyChange()
    }

    /**
     * A null value gives null, so no label is shown. Otherwise the adjusted number is rounded to
     * exp decimals, or to 1 when exp is null, and the unit is appended after a space, as in
     * "<number> V".
     */
    fun getLabelExp(value: Int?, useNegative: Boolean?, exp:Int?, udm: String?): String? {
        return value?.let {
            var res = (applyNegativeAndExp(it, useNegative, exp)).roundDecimal(exp ?: 1)

            if(udm != null) {
                res = "$res $udm"
            }
            res
        }
    }

    open fun onPageSelected(page: Int) {
    }

    open fun reloadGraph(typeOfGraph: AccessPointMonitorViewModel.TypeOfGraph?) {
    }

    @Throws(IOException::class, IllegalAccessException::class)
    open fun exportSamples(fileWriter: FileWriter) {
    }

    open fun onStart(updateUI: (AccessPoint) -> Unit) {
    }

    /**
     * Clearing lastSample turns isMonitorEnabled back to false; overrides need to call super to
     * keep that.
     */
    open fun onStop() {
        lastSample = null
        notifyChange()
    }

    /**
     * Null before the first accepted sample and after onStop.
     */
    var lastSample: MS? = null

    open fun isMonitoringConnectionUnstable():Boolean {
        return false
    }

    val progressIconsProvider = MonitorProgressIconsProvider(accessPoint)

    /**
     * One snapshot of which images and positions to show, handed to onReloadProgress.
     */
    data class DesignData(val isLeftImageVisible: Boolean,
                                  val isRightImageVisible: Boolean,
                                  val isPos1Visible: Boolean,
                                  val isPos2Visible: Boolean,
                                  val item1: MonitorProgressIconsProvider.Item?,
                                  val item2: MonitorProgressIconsProvider.Item?,
                                  val pos1: String?,
                                  val pos2: String?)



    /**
     * Stays null until a view assigns it, so callers must invoke it null-safely.
     */
    var onReloadProgress: ((DesignData)->Unit)? = null

    companion object {


        /**
         * Runs asynchronously. The result arrives through exactly one of onViewModelAvailable or
         * onMonitoringNotSupported, and refreshMonitoringConnectionStatus is passed only to the V2
         * model.
         */
        fun load(
            context: Context?,
            accessPoint: AccessPoint,
            callbackExportToCsv: () -> Any,
            callBackReplay: (AccessPointMonitorViewModel.TypeOfGraph) -> Unit,
            refreshMonitoringConnectionStatus: () -> Unit,
            onViewModelAvailable: (AccessPointMonitorViewModelCommon<*>) -> Unit,
            onMonitoringNotSupported: () -> Unit
        ) {

            JWServicesFactory.AccessAutomation.getAccessPointService()
                .getAccessPointMonitoring(
                    accessPoint.boardType,
                    accessPoint.firmware,
                    accessPoint.device?.firmware
                ).handleCall({
                    // A null or empty item list means the board describes no monitoring items, so
                    // the older model is used.
                    if (it.items == null || it.items!!.size == 0) {
                        onViewModelAvailable(
                            AccessPointMonitorViewModel(
                                context,
                                accessPoint,
                                callbackExportToCsv,
                                callBackReplay
                            )
                        )
                    } else {
                        // The V2 model gets the whole item list plus its first item as a separate
                        // argument.
                        onViewModelAvailable(
                            AccessPointMonitorViewModelV2(
                                context,
                                accessPoint,
                                callbackExportToCsv,
                                callBackReplay,
                                refreshMonitoringConnectionStatus,
                                it.items!!.toList(),
                                it.items!!.first()
                            )
                        )
                    }


                },
                    {
                        Timber.e(it)
                        // Only MONITORING_NOT_AVAILABLE counts as unsupported. Any other failure
                        // still falls back to the older model, so the screen keeps working.
                        if (it is ResponseException && it.jwErrorCode == ErrorCode.MONITORING_NOT_AVAILABLE) {
                            onMonitoringNotSupported()
                        } else {
                            onViewModelAvailable(
                                AccessPointMonitorViewModel(
                                    context,
                                    accessPoint,
                                    callbackExportToCsv,
                                    callBackReplay
                                )
                            )
                        }
                    })
        }
    }


    /**
     * The base class always hides function logic and reports monitoring as available; subclasses
     * override these to change that.
     */
    @get:Bindable
    override val functionLogic: String?
        get() = null
    @get:Bindable
    override val isFunctionLogicVisible: Boolean
        get() = false
    @get:Bindable
    override val isMonitorAvailable: Boolean
        get() = true
    @get:Bindable
    override val isMonitorEnabled: Boolean
        get() = lastSample != null
}
