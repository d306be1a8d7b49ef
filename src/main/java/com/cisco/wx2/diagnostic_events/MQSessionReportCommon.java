/*
 * Holds the media quality metrics shared by session reports (round-trip times, receive and
 * transmit jitter, loss, recovery, bit rates, codecs, a transport type and nested audio-level,
 * network-score, QOEM, RTCP and source-change objects) as nullable fields that Gson maps to JSON
 * keys of the same names. Concrete subclasses extend the nested Builder, whose chained setters
 * collect pending values that a subclass build() can pass to the protected constructor, and whose
 * copy constructor starts a builder from an existing report. validate() is separate from
 * construction: it walks every field, forwards present nested objects to their own validate(), and
 * gathers range problems into one ValidationError instead of stopping at the first.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class MQSessionReportCommon<T extends MQSessionReportCommon<T>> implements Validateable {

	@Expose
	@SerializedName("levels")
	private AudioLevel levels;

	@Expose
	@SerializedName("maxRoundTripTime")
	private Long maxRoundTripTime;

	@Expose
	@SerializedName("meanRoundTripTime")
	private Long meanRoundTripTime;

	@Expose
	@SerializedName("networkScore")
	private NetworkScore networkScore;

	@Expose
	@SerializedName("roundTripTime")
	private Long roundTripTime;

	@Expose
	@SerializedName("rxCodec")
	private String rxCodec;

	@Expose
	@SerializedName("rxConcealmentTime")
	private Long rxConcealmentTime;

	@Expose
	@SerializedName("rxE2eJitter")
	private Long rxE2eJitter;

	/**
	 * validate() bounds the loss percentages to 0..100, while the recovery percentages below only
	 * get a lower bound.
	 */
	@Expose
	@SerializedName("rxE2eLostPercent")
	private Float rxE2eLostPercent;

	@Expose
	@SerializedName("rxHbhLostPercent")
	private Float rxHbhLostPercent;

	@Expose
	@SerializedName("rxMaxConsecutiveConcealmentTime")
	private Long rxMaxConsecutiveConcealmentTime;

	@Expose
	@SerializedName("rxMaxE2eJitter")
	private Long rxMaxE2eJitter;

	@Expose
	@SerializedName("rxMeanE2eJitter")
	private Long rxMeanE2eJitter;

	@Expose
	@SerializedName("rxMediaBitRate")
	private Long rxMediaBitRate;

	@Expose
	@SerializedName("rxQoem")
	private AudioQOEM rxQoem;

	@Expose
	@SerializedName("rxRecoveryPercent")
	private Float rxRecoveryPercent;

	@Expose
	@SerializedName("rxRtcpInfo")
	private RTCPIntervalInfo rxRtcpInfo;

	@Expose
	@SerializedName("rxTotalBitRate")
	private Long rxTotalBitRate;

	@Expose
	@SerializedName("rxTotalSourceChanges")
	private RtpSourceChange rxTotalSourceChanges;

	/**
	 * The one field validate() requires; a null value here always yields a missing-property error.
	 */
	@Expose
	@SerializedName("transportType")
	private TransportType transportType;

	@Expose
	@SerializedName("txCodec")
	private String txCodec;

	@Expose
	@SerializedName("txHbhJitter")
	private Long txHbhJitter;

	@Expose
	@SerializedName("txHbhLostPercent")
	private Float txHbhLostPercent;

	@Expose
	@SerializedName("txMediaBitRate")
	private Long txMediaBitRate;

	@Expose
	@SerializedName("txRecoveryPercent")
	private Float txRecoveryPercent;

	@Expose
	@SerializedName("txRtcpInfo")
	private RTCPIntervalInfo txRtcpInfo;

	@Expose
	@SerializedName("txTotalBitRate")
	private Long txTotalBitRate;



		/**
		 * Checks run in field declaration order, so messages come out in that order, and none of
		 * them throws. A report whose fields are all null except transportType adds no errors from
		 * the numeric or nested checks.
		 */
		@Override
		public ValidationError validate()
		{
			// A single collector for the whole report, so the caller sees every problem at once
			// rather than only the first.
			ValidationError e = new ValidationError();
			if (getLevels() != null) {
				e.addValidationErrors(getLevels().validate());
			}
			// Null means the metric is absent and is skipped; only a negative value fails, so zero
			// is accepted, e.g. maxRoundTripTime 0 passes and -1 adds one error.
			if (getMaxRoundTripTime() != null && getMaxRoundTripTime() < 0) {
				e.addError("MQSessionReportCommon: property value less than minimum allowed 0 maxRoundTripTime");
			}
			if (getMeanRoundTripTime() != null && getMeanRoundTripTime() < 0) {
				e.addError("MQSessionReportCommon: property value less than minimum allowed 0 meanRoundTripTime");
			}
			// Nested objects are validated only when present, and their messages are merged into
			// this collector through addValidationErrors.
			if (getNetworkScore() != null) {
				e.addValidationErrors(getNetworkScore().validate());
			}
			if (getRoundTripTime() != null && getRoundTripTime() < 0) {
				e.addError("MQSessionReportCommon: property value less than minimum allowed 0 roundTripTime");
			}
			if (getRxCodec() != null) {
			}
			if (getRxConcealmentTime() != null && getRxConcealmentTime() < 0) {
				e.addError("MQSessionReportCommon: property value less than minimum allowed 0 rxConcealmentTime");
			}
			if (getRxE2eJitter() != null && getRxE2eJitter() < 0) {
				e.addError("MQSessionReportCommon: property value less than minimum allowed 0 rxE2eJitter");
			}
			// The two bounds are tested separately but cannot both fail: 150.0f adds only the
			// maximum error, -5.0f only the minimum error, and 100.0f passes because the test is
			// strictly greater. NaN fails neither comparison, so it passes.
			if (getRxE2eLostPercent() != null) {
				if (getRxE2eLostPercent() < 0) {
					e.addError("MQSessionReportCommon: property value less than minimum allowed 0 rxE2eLostPercent");
				}
				if (getRxE2eLostPercent() > 100) {
					e.addError("MQSessionReportCommon: property value greater than maximum allowed 100 rxE2eLostPercent");
				}
			}
			if (getRxHbhLostPercent() != null) {
				if (getRxHbhLostPercent() < 0) {
					e.addError("MQSessionReportCommon: property value less than minimum allowed 0 rxHbhLostPercent");
				}
				if (getRxHbhLostPercent() > 100) {
					e.addError("MQSessionReportCommon: property value greater than maximum allowed 100 rxHbhLostPercent");
				}
			}
			if (getRxMaxConsecutiveConcealmentTime() != null && getRxMaxConsecutiveConcealmentTime() < 0) {
				e.addError("MQSessionReportCommon: property value less than minimum allowed 0 rxMaxConsecutiveConcealmentTime");
			}
			if (getRxMaxE2eJitter() != null && getRxMaxE2eJitter() < 0) {
				e.addError("MQSessionReportCommon: property value less than minimum allowed 0 rxMaxE2eJitter");
			}
			if (getRxMeanE2eJitter() != null && getRxMeanE2eJitter() < 0) {
				e.addError("MQSessionReportCommon: property value less than minimum allowed 0 rxMeanE2eJitter");
			}
			if (getRxMediaBitRate() != null && getRxMediaBitRate() < 0) {
				e.addError("MQSessionReportCommon: property value less than minimum allowed 0 rxMediaBitRate");
			}
			if (getRxQoem() != null) {
				e.addValidationErrors(getRxQoem().validate());
			}
			// Recovery percent has no upper limit here, so a value such as 250.0f is accepted.
			if (getRxRecoveryPercent() != null && getRxRecoveryPercent() < 0) {
				e.addError("MQSessionReportCommon: property value less than minimum allowed 0 rxRecoveryPercent");
			}
			if (getRxRtcpInfo() != null) {
				e.addValidationErrors(getRxRtcpInfo().validate());
			}
			if (getRxTotalBitRate() != null && getRxTotalBitRate() < 0) {
				e.addError("MQSessionReportCommon: property value less than minimum allowed 0 rxTotalBitRate");
			}
			if (getRxTotalSourceChanges() != null) {
				e.addValidationErrors(getRxTotalSourceChanges().validate());
			}
			// transportType is the only property whose absence is reported.
			if (getTransportType() == null) {
				e.addError("MQSessionReportCommon: missing required property transportType");
			} 
			else if (getTransportType().toString() == "TransportType_UNKNOWN") {
				e.addError("MQSessionReportCommon: Unknown enum value set transportType");
			}
			if (getTxCodec() != null) {
			}
			if (getTxHbhJitter() != null && getTxHbhJitter() < 0) {
				e.addError("MQSessionReportCommon: property value less than minimum allowed 0 txHbhJitter");
			}
			if (getTxHbhLostPercent() != null) {
				if (getTxHbhLostPercent() < 0) {
					e.addError("MQSessionReportCommon: property value less than minimum allowed 0 txHbhLostPercent");
				}
				if (getTxHbhLostPercent() > 100) {
					e.addError("MQSessionReportCommon: property value greater than maximum allowed 100 txHbhLostPercent");
				}
			}
			if (getTxMediaBitRate() != null && getTxMediaBitRate() < 0) {
				e.addError("MQSessionReportCommon: property value less than minimum allowed 0 txMediaBitRate");
			}
			if (getTxRecoveryPercent() != null && getTxRecoveryPercent() < 0) {
				e.addError("MQSessionReportCommon: property value less than minimum allowed 0 txRecoveryPercent");
			}
			if (getTxRtcpInfo() != null) {
				e.addValidationErrors(getTxRtcpInfo().validate());
			}
			if (getTxTotalBitRate() != null && getTxTotalBitRate() < 0) {
				e.addError("MQSessionReportCommon: property value less than minimum allowed 0 txTotalBitRate");
			}
			return e;
		}

	/**
	 * Leaves every field null; validate() on such an object reports only the missing
	 * transportType.
	 */
	protected MQSessionReportCommon() {
	}

	/**
	 * Copies the builder's pending values by reference with no checks, so any range problem
	 * survives until validate() is called. Codec strings are taken as given, so an empty string
	 * set through the builder stays empty instead of becoming null as setRxCodec would make it.
	 */
	protected MQSessionReportCommon(Builder<? extends Builder> b) {
		this.levels = b.levels;
		this.maxRoundTripTime = b.maxRoundTripTime;
		this.meanRoundTripTime = b.meanRoundTripTime;
		this.networkScore = b.networkScore;
		this.roundTripTime = b.roundTripTime;
		this.rxCodec = b.rxCodec;
		this.rxConcealmentTime = b.rxConcealmentTime;
		this.rxE2eJitter = b.rxE2eJitter;
		this.rxE2eLostPercent = b.rxE2eLostPercent;
		this.rxHbhLostPercent = b.rxHbhLostPercent;
		this.rxMaxConsecutiveConcealmentTime = b.rxMaxConsecutiveConcealmentTime;
		this.rxMaxE2eJitter = b.rxMaxE2eJitter;
		this.rxMeanE2eJitter = b.rxMeanE2eJitter;
		this.rxMediaBitRate = b.rxMediaBitRate;
		this.rxQoem = b.rxQoem;
		this.rxRecoveryPercent = b.rxRecoveryPercent;
		this.rxRtcpInfo = b.rxRtcpInfo;
		this.rxTotalBitRate = b.rxTotalBitRate;
		this.rxTotalSourceChanges = b.rxTotalSourceChanges;
		this.transportType = b.transportType;
		this.txCodec = b.txCodec;
		this.txHbhJitter = b.txHbhJitter;
		this.txHbhLostPercent = b.txHbhLostPercent;
		this.txMediaBitRate = b.txMediaBitRate;
		this.txRecoveryPercent = b.txRecoveryPercent;
		this.txRtcpInfo = b.txRtcpInfo;
		this.txTotalBitRate = b.txTotalBitRate;
	}


	/**
	 * With b true, a codec that is null, empty or whitespace only comes back as null, e.g. "  "
	 * gives null while "opus" is returned unchanged; with b false the stored value is returned as
	 * is.
	 */
	public String getRxCodec(boolean b) {
			if (b) {
				String v = this.rxCodec;
				if (v == null || v.trim().length() == 0) {
					return null;
				}
			}
			return this.rxCodec;
	}

	/**
	 * Only a zero-length string is turned into null; whitespace such as " " is stored, and only
	 * getRxCodec(true) hides it afterwards.
	 */
	public void setRxCodec(String v) {
			if (v == null || v.isEmpty())
			{
				this.rxCodec = null;
			} else {
			this.rxCodec = v;
		}
	}


	/**
	 * Same treatment as getRxCodec(boolean), applied to the transmit codec.
	 */
	public String getTxCodec(boolean b) {
			if (b) {
				String v = this.txCodec;
				if (v == null || v.trim().length() == 0) {
					return null;
				}
			}
			return this.txCodec;
	}

	/**
	 * Mirrors setRxCodec: an empty string becomes null and whitespace is kept.
	 */
	public void setTxCodec(String v) {
			if (v == null || v.isEmpty())
			{
				this.txCodec = null;
			} else {
			this.txCodec = v;
		}
	}


	public AudioLevel getLevels() {
		return levels;
	}

	/**
	 * The boolean overloads of the non-string getters ignore their flag and return the same field
	 * as the no-argument form; only the two codec overloads act on it.
	 */
	public AudioLevel getLevels(boolean b) {
		return levels;
	}

	public Long getMaxRoundTripTime() {
		return maxRoundTripTime;
	}

	public Long getMaxRoundTripTime(boolean b) {
		return maxRoundTripTime;
	}

	public Long getMeanRoundTripTime() {
		return meanRoundTripTime;
	}

	public Long getMeanRoundTripTime(boolean b) {
		return meanRoundTripTime;
	}

	public NetworkScore getNetworkScore() {
		return networkScore;
	}

	public NetworkScore getNetworkScore(boolean b) {
		return networkScore;
	}

	public Long getRoundTripTime() {
		return roundTripTime;
	}

	public Long getRoundTripTime(boolean b) {
		return roundTripTime;
	}

	public String getRxCodec() {
		return rxCodec;
	}

	public Long getRxConcealmentTime() {
		return rxConcealmentTime;
	}

	public Long getRxConcealmentTime(boolean b) {
		return rxConcealmentTime;
	}

	public Long getRxE2eJitter() {
		return rxE2eJitter;
	}

	public Long getRxE2eJitter(boolean b) {
		return rxE2eJitter;
	}

	public Float getRxE2eLostPercent() {
		return rxE2eLostPercent;
	}

	public Float getRxE2eLostPercent(boolean b) {
		return rxE2eLostPercent;
	}

	public Float getRxHbhLostPercent() {
		return rxHbhLostPercent;
	}

	public Float getRxHbhLostPercent(boolean b) {
		return rxHbhLostPercent;
	}

	public Long getRxMaxConsecutiveConcealmentTime() {
		return rxMaxConsecutiveConcealmentTime;
	}

	public Long getRxMaxConsecutiveConcealmentTime(boolean b) {
		return rxMaxConsecutiveConcealmentTime;
	}

	public Long getRxMaxE2eJitter() {
		return rxMaxE2eJitter;
	}

	public Long getRxMaxE2eJitter(boolean b) {
		return rxMaxE2eJitter;
	}

	public Long getRxMeanE2eJitter() {
		return rxMeanE2eJitter;
	}

	public Long getRxMeanE2eJitter(boolean b) {
		return rxMeanE2eJitter;
	}

	public Long getRxMediaBitRate() {
		return rxMediaBitRate;
	}

	public Long getRxMediaBitRate(boolean b) {
		return rxMediaBitRate;
	}

	public AudioQOEM getRxQoem() {
		return rxQoem;
	}

	public AudioQOEM getRxQoem(boolean b) {
		return rxQoem;
	}

	public Float getRxRecoveryPercent() {
		return rxRecoveryPercent;
	}

	public Float getRxRecoveryPercent(boolean b) {
		return rxRecoveryPercent;
	}

	public RTCPIntervalInfo getRxRtcpInfo() {
		return rxRtcpInfo;
	}

	public RTCPIntervalInfo getRxRtcpInfo(boolean b) {
		return rxRtcpInfo;
	}

	public Long getRxTotalBitRate() {
		return rxTotalBitRate;
	}

	public Long getRxTotalBitRate(boolean b) {
		return rxTotalBitRate;
	}

	public RtpSourceChange getRxTotalSourceChanges() {
		return rxTotalSourceChanges;
	}

	public RtpSourceChange getRxTotalSourceChanges(boolean b) {
		return rxTotalSourceChanges;
	}

	public TransportType getTransportType() {
		return transportType;
	}

	public TransportType getTransportType(boolean b) {
		return transportType;
	}

	public String getTxCodec() {
		return txCodec;
	}

	public Long getTxHbhJitter() {
		return txHbhJitter;
	}

	public Long getTxHbhJitter(boolean b) {
		return txHbhJitter;
	}

	public Float getTxHbhLostPercent() {
		return txHbhLostPercent;
	}

	public Float getTxHbhLostPercent(boolean b) {
		return txHbhLostPercent;
	}

	public Long getTxMediaBitRate() {
		return txMediaBitRate;
	}

	public Long getTxMediaBitRate(boolean b) {
		return txMediaBitRate;
	}

	public Float getTxRecoveryPercent() {
		return txRecoveryPercent;
	}

	public Float getTxRecoveryPercent(boolean b) {
		return txRecoveryPercent;
	}

	public RTCPIntervalInfo getTxRtcpInfo() {
		return txRtcpInfo;
	}

	public RTCPIntervalInfo getTxRtcpInfo(boolean b) {
		return txRtcpInfo;
	}

	public Long getTxTotalBitRate() {
		return txTotalBitRate;
	}

	public Long getTxTotalBitRate(boolean b) {
		return txTotalBitRate;
	}


	/**
	 * Plain setters store the value unchecked, including null, so negative or out-of-range numbers
	 * are caught only by validate().
	 */
	public void setLevels(AudioLevel v) {
			this.levels = v;
	}


	public void setMaxRoundTripTime(Long v) {
			this.maxRoundTripTime = v;
	}


	public void setMeanRoundTripTime(Long v) {
			this.meanRoundTripTime = v;
	}


	public void setNetworkScore(NetworkScore v) {
			this.networkScore = v;
	}


	public void setRoundTripTime(Long v) {
			this.roundTripTime = v;
	}


	public void setRxConcealmentTime(Long v) {
			this.rxConcealmentTime = v;
	}


	public void setRxE2eJitter(Long v) {
			this.rxE2eJitter = v;
	}


	public void setRxE2eLostPercent(Float v) {
			this.rxE2eLostPercent = v;
	}


	public void setRxHbhLostPercent(Float v) {
			this.rxHbhLostPercent = v;
	}


	public void setRxMaxConsecutiveConcealmentTime(Long v) {
			this.rxMaxConsecutiveConcealmentTime = v;
	}


	public void setRxMaxE2eJitter(Long v) {
			this.rxMaxE2eJitter = v;
	}


	public void setRxMeanE2eJitter(Long v) {
			this.rxMeanE2eJitter = v;
	}


	public void setRxMediaBitRate(Long v) {
			this.rxMediaBitRate = v;
	}


	public void setRxQoem(AudioQOEM v) {
			this.rxQoem = v;
	}


	public void setRxRecoveryPercent(Float v) {
			this.rxRecoveryPercent = v;
	}


	public void setRxRtcpInfo(RTCPIntervalInfo v) {
			this.rxRtcpInfo = v;
	}


	public void setRxTotalBitRate(Long v) {
			this.rxTotalBitRate = v;
	}


	public void setRxTotalSourceChanges(RtpSourceChange v) {
			this.rxTotalSourceChanges = v;
	}


	/**
	 * Accepts null, which validate() then reports as a missing required property.
	 */
	public void setTransportType( final TransportType v ) {
			this.transportType = v;
	}


	public void setTxHbhJitter(Long v) {
			this.txHbhJitter = v;
	}


	public void setTxHbhLostPercent(Float v) {
			this.txHbhLostPercent = v;
	}


	public void setTxMediaBitRate(Long v) {
			this.txMediaBitRate = v;
	}


	public void setTxRecoveryPercent(Float v) {
			this.txRecoveryPercent = v;
	}


	public void setTxRtcpInfo(RTCPIntervalInfo v) {
			this.txRtcpInfo = v;
	}


	public void setTxTotalBitRate(Long v) {
			this.txTotalBitRate = v;
	}


	/**
	 * Holds pending values for a report. Setters do no checking and return getThis(), so a chain
	 * such as maxRoundTripTime(10L).transportType(t) keeps the subclass type and can end in that
	 * subclass's build().
	 */
	public static abstract class Builder<T extends Builder<T>> {

		private AudioLevel levels;
		private Long maxRoundTripTime;
		private Long meanRoundTripTime;
		private NetworkScore networkScore;
		private Long roundTripTime;
		private String rxCodec;
		private Long rxConcealmentTime;
		private Long rxE2eJitter;
		private Float rxE2eLostPercent;
		private Float rxHbhLostPercent;
		private Long rxMaxConsecutiveConcealmentTime;
		private Long rxMaxE2eJitter;
		private Long rxMeanE2eJitter;
		private Long rxMediaBitRate;
		private AudioQOEM rxQoem;
		private Float rxRecoveryPercent;
		private RTCPIntervalInfo rxRtcpInfo;
		private Long rxTotalBitRate;
		private RtpSourceChange rxTotalSourceChanges;
		private TransportType transportType;
		private String txCodec;
		private Long txHbhJitter;
		private Float txHbhLostPercent;
		private Long txMediaBitRate;
		private Float txRecoveryPercent;
		private RTCPIntervalInfo txRtcpInfo;
		private Long txTotalBitRate;


		/**
		 * Numeric, string and transportType values are taken straight from p, while the five
		 * nested objects go through their own builder and build() instead of being assigned
		 * directly.
		 */
		public Builder(MQSessionReportCommon<? extends MQSessionReportCommon> p) {
			// Any exception from rebuilding a nested value is swallowed and leaves that field null
			// in this builder, so copying carries on with the remaining fields.
			try {
				levels = AudioLevel.builder(p.getLevels()).build();
			}
			catch (final Exception e) {}
			// This plain read is outside any try, so a null p ends the constructor here with a
			// NullPointerException, after the first catch has already absorbed the earlier one.
			maxRoundTripTime = p.getMaxRoundTripTime();
			meanRoundTripTime = p.getMeanRoundTripTime();
			try {
				networkScore = NetworkScore.builder(p.getNetworkScore()).build();
			}
			catch (final Exception e) {}
			roundTripTime = p.getRoundTripTime();
			// Copied without the empty-to-null step that setRxCodec applies.
			rxCodec = p.getRxCodec();
			rxConcealmentTime = p.getRxConcealmentTime();
			rxE2eJitter = p.getRxE2eJitter();
			rxE2eLostPercent = p.getRxE2eLostPercent();
			rxHbhLostPercent = p.getRxHbhLostPercent();
			rxMaxConsecutiveConcealmentTime = p.getRxMaxConsecutiveConcealmentTime();
			rxMaxE2eJitter = p.getRxMaxE2eJitter();
			rxMeanE2eJitter = p.getRxMeanE2eJitter();
			rxMediaBitRate = p.getRxMediaBitRate();
			try {
				rxQoem = AudioQOEM.builder(p.getRxQoem()).build();
			}
			catch (final Exception e) {}
			rxRecoveryPercent = p.getRxRecoveryPercent();
			try {
				rxRtcpInfo = RTCPIntervalInfo.builder(p.getRxRtcpInfo()).build();
			}
			catch (final Exception e) {}
			rxTotalBitRate = p.getRxTotalBitRate();
			try {
				rxTotalSourceChanges = RtpSourceChange.builder(p.getRxTotalSourceChanges()).build();
			}
			catch (final Exception e) {}
			transportType = p.getTransportType();
			txCodec = p.getTxCodec();
			txHbhJitter = p.getTxHbhJitter();
			txHbhLostPercent = p.getTxHbhLostPercent();
			txMediaBitRate = p.getTxMediaBitRate();
			txRecoveryPercent = p.getTxRecoveryPercent();
			try {
				txRtcpInfo = RTCPIntervalInfo.builder(p.getTxRtcpInfo()).build();
			}
			catch (final Exception e) {}
			txTotalBitRate = p.getTxTotalBitRate();
	}

	/**
	 * Starts with every pending value null; nothing here supplies defaults.
	 */
	public Builder() {
	}


	/**
	 * Stores the value as given, including null, which clears a value copied from an existing
	 * report.
	 */
	public T levels(final AudioLevel v) {
		this.levels = v;
		return getThis();
	}


	public T maxRoundTripTime(final Long v) {
		this.maxRoundTripTime = v;
		return getThis();
	}


	public T meanRoundTripTime(final Long v) {
		this.meanRoundTripTime = v;
		return getThis();
	}


	public T networkScore(final NetworkScore v) {
		this.networkScore = v;
		return getThis();
	}


	public T roundTripTime(final Long v) {
		this.roundTripTime = v;
		return getThis();
	}


	/**
	 * Empty strings are kept here, unlike setRxCodec on the report.
	 */
	public T rxCodec(final String v) {
		this.rxCodec = v;
		return getThis();
	}


	public T rxConcealmentTime(final Long v) {
		this.rxConcealmentTime = v;
		return getThis();
	}


	public T rxE2eJitter(final Long v) {
		this.rxE2eJitter = v;
		return getThis();
	}


	public T rxE2eLostPercent(final Float v) {
		this.rxE2eLostPercent = v;
		return getThis();
	}


	public T rxHbhLostPercent(final Float v) {
		this.rxHbhLostPercent = v;
		return getThis();
	}


	public T rxMaxConsecutiveConcealmentTime(final Long v) {
		this.rxMaxConsecutiveConcealmentTime = v;
		return getThis();
	}


	public T rxMaxE2eJitter(final Long v) {
		this.rxMaxE2eJitter = v;
		return getThis();
	}


	public T rxMeanE2eJitter(final Long v) {
		this.rxMeanE2eJitter = v;
		return getThis();
	}


	public T rxMediaBitRate(final Long v) {
		this.rxMediaBitRate = v;
		return getThis();
	}


	public T rxQoem(final AudioQOEM v) {
		this.rxQoem = v;
		return getThis();
	}


	public T rxRecoveryPercent(final Float v) {
		this.rxRecoveryPercent = v;
		return getThis();
	}


	public T rxRtcpInfo(final RTCPIntervalInfo v) {
		this.rxRtcpInfo = v;
		return getThis();
	}


	public T rxTotalBitRate(final Long v) {
		this.rxTotalBitRate = v;
		return getThis();
	}


	public T rxTotalSourceChanges(final RtpSourceChange v) {
		this.rxTotalSourceChanges = v;
		return getThis();
	}


	public T transportType(final TransportType v) {
		this.transportType = v;
		return getThis();
	}


	public T txCodec(final String v) {
		this.txCodec = v;
		return getThis();
	}


	public T txHbhJitter(final Long v) {
		this.txHbhJitter = v;
		return getThis();
	}


	public T txHbhLostPercent(final Float v) {
		this.txHbhLostPercent = v;
		return getThis();
	}


	public T txMediaBitRate(final Long v) {
		this.txMediaBitRate = v;
		return getThis();
	}


	public T txRecoveryPercent(final Float v) {
		this.txRecoveryPercent = v;
		return getThis();
	}


	public T txRtcpInfo(final RTCPIntervalInfo v) {
		this.txRtcpInfo = v;
		return getThis();
	}


	public T txTotalBitRate(final Long v) {
		this.txTotalBitRate = v;
		return getThis();
	}


		/**
		 * Subclasses create the concrete report; the declared ValidationException lets a build()
		 * reject a builder whose values fail its checks.
		 */
		public abstract MQSessionReportCommon build() throws ValidationException;



		/**
		 * Must return this builder typed as T; every setter returns its result, so returning
		 * another object would send chained calls to that object.
		 */
		protected abstract T getThis();


		/**
		 * Read access to pending values, e.g. for a subclass build(); these return exactly what
		 * was set, with none of the normalization the report's codec accessors apply.
		 */
		public AudioLevel getLevels() {
			return levels;
		}


		public Long getMaxRoundTripTime() {
			return maxRoundTripTime;
		}


		public Long getMeanRoundTripTime() {
			return meanRoundTripTime;
		}


		public NetworkScore getNetworkScore() {
			return networkScore;
		}


		public Long getRoundTripTime() {
			return roundTripTime;
		}


		public String getRxCodec() {
			return rxCodec;
		}


		public Long getRxConcealmentTime() {
			return rxConcealmentTime;
		}


		public Long getRxE2eJitter() {
			return rxE2eJitter;
		}


		public Float getRxE2eLostPercent() {
			return rxE2eLostPercent;
		}


		public Float getRxHbhLostPercent() {
			return rxHbhLostPercent;
		}


		public Long getRxMaxConsecutiveConcealmentTime() {
			return rxMaxConsecutiveConcealmentTime;
		}


		public Long getRxMaxE2eJitter() {
			return rxMaxE2eJitter;
		}


		public Long getRxMeanE2eJitter() {
			return rxMeanE2eJitter;
		}


		public Long getRxMediaBitRate() {
			return rxMediaBitRate;
		}


		public AudioQOEM getRxQoem() {
			return rxQoem;
		}


		public Float getRxRecoveryPercent() {
			return rxRecoveryPercent;
		}


		public RTCPIntervalInfo getRxRtcpInfo() {
			return rxRtcpInfo;
		}


		public Long getRxTotalBitRate() {
			return rxTotalBitRate;
		}


		public RtpSourceChange getRxTotalSourceChanges() {
			return rxTotalSourceChanges;
		}


		public TransportType getTransportType() {
			return transportType;
		}


		/**
		 * Returns an empty or whitespace-only string unchanged if one was set.
		 */
		public String getTxCodec() {
			return txCodec;
		}


		public Long getTxHbhJitter() {
			return txHbhJitter;
		}


		public Float getTxHbhLostPercent() {
			return txHbhLostPercent;
		}


		public Long getTxMediaBitRate() {
			return txMediaBitRate;
		}


		public Float getTxRecoveryPercent() {
			return txRecoveryPercent;
		}


		public RTCPIntervalInfo getTxRtcpInfo() {
			return txRtcpInfo;
		}


		public Long getTxTotalBitRate() {
			return txTotalBitRate;
		}

	}

}
