/*
 * Holds the shared JSON-mapped fields of a diagnostic event and checks them for missing or bad
 * values. Values reach an instance in one of three ways: Gson reads the @SerializedName keys,
 * callers use the setters, or a concrete Builder subclass is used. That builder collects values
 * through chained setters, and the protected constructor then copies every builder field into the
 * event. The Builder copy constructor runs the other way: it seeds a builder from an existing
 * event so the event can be changed and built again. validate() walks the fields in order and
 * gathers every problem into one ValidationError, and the nested enums map wire text to constants,
 * with an unknown fallback.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Abstract, and both constructors are protected, so instances come only from subclasses, either
 * directly or through Gson acting on a subclass.
 */
public abstract class EventType<T extends EventType<T>> implements Validateable
{
	/**
	 * callType
	 */
	@SerializedName("callType")
	@Expose
	private CallType callType;
	/**
	 * canProceed
	 * <p>
	 * (Required)
	 */
	@SerializedName("canProceed")
	@Expose
	private Boolean canProceed;
	/**
	 * clientMediaPreferences
	 */
	@SerializedName("clientMediaPreferences")
	@Expose
	private ClientMediaPreferences clientMediaPreferences;
	/**
	 * csi
	 */
	@SerializedName("csi")
	@Expose
	private Long csi;
	/**
	 * derivedClientType
	 */
	@SerializedName("derivedClientType")
	@Expose
	private ClientType derivedClientType;
	/**
	 * derivedSipClientType
	 */
	@SerializedName("derivedSipClientType")
	@Expose
	private DerivedSipClientType derivedSipClientType;
	/**
	 * derivedSubClientType
	 */
	@SerializedName("derivedSubClientType")
	@Expose
	private SubClientType derivedSubClientType;
	/**
	 * eventData
	 */
	@SerializedName("eventData")
	@Expose
	private Map<String, Object> eventData;
	/**
	 * identifiers
	 * <p>
	 * (Required)
	 */
	@SerializedName("identifiers")
	@Expose
	private SparkIdentifiers identifiers;
	/**
	 * isComposed
	 */
	@SerializedName("isComposed")
	@Expose
	private Boolean isComposed;
	/**
	 * isFocus
	 */
	@SerializedName("isFocus")
	@Expose
	private Boolean isFocus;
	/**
	 * isShareBeingTakenOver
	 */
	@SerializedName("isShareBeingTakenOver")
	@Expose
	private Boolean isShareBeingTakenOver;
	/**
	 * isTranscoded
	 */
	@SerializedName("isTranscoded")
	@Expose
	private Boolean isTranscoded;
	/**
	 * ivrDialogResult
	 */
	@SerializedName("ivrDialogResult")
	@Expose
	private IvrDialogResult ivrDialogResult;
	/**
	 * ivrDialogType
	 */
	@SerializedName("ivrDialogType")
	@Expose
	private IvrDialogType ivrDialogType;
	/**
	 * labels
	 */
	@SerializedName("labels")
	@Expose
	private List<String> labels;
	/**
	 * mediaCapabilities
	 */
	@SerializedName("mediaCapabilities")
	@Expose
	private MediaCapabilities mediaCapabilities;
	/**
	 * mediaLines
	 */
	@SerializedName("mediaLines")
	@Expose
	private List<MediaLine> mediaLines;
	/**
	 * mediaStatus
	 */
	@SerializedName("mediaStatus")
	@Expose
	private MediaStatus mediaStatus;
	/**
	 * mediaType
	 */
	@SerializedName("mediaType")
	@Expose
	private MediaType mediaType;
	/**
	 * meetSimple
	 */
	@SerializedName("meetSimple")
	@Expose
	private Boolean meetSimple;
	/**
	 * processingDelay
	 */
	@SerializedName("processingDelay")
	@Expose
	private Integer processingDelay;
	/**
	 * pstnAudioType
	 */
	@SerializedName("pstnAudioType")
	@Expose
	private PstnAudioType pstnAudioType;
	/**
	 * reconnect
	 */
	@SerializedName("reconnect")
	@Expose
	private Boolean reconnect;
	/**
	 * retryCount
	 */
	@SerializedName("retryCount")
	@Expose
	private Integer retryCount;
	/**
	 * serverRole
	 */
	@SerializedName("serverRole")
	@Expose
	private MediaServerRole serverRole;
	/**
	 * shareAudioSetupDelay
	 */
	@SerializedName("shareAudioSetupDelay")
	@Expose
	private MediaSetupDelay shareAudioSetupDelay;
	/**
	 * shareInstanceId
	 */
	@SerializedName("shareInstanceId")
	@Expose
	private UUID shareInstanceId;
	/**
	 * shareSetupDelay
	 */
	@SerializedName("shareSetupDelay")
	@Expose
	private MediaSetupDelay shareSetupDelay;
	/**
	 * shareType
	 */
	@SerializedName("shareType")
	@Expose
	private ShareType shareType;
	/**
	 * state
	 */
	@SerializedName("state")
	@Expose
	private String state;
	/**
	 * success
	 */
	@SerializedName("success")
	@Expose
	private Boolean success;
	/**
	 * webexServiceType
	 */
	@SerializedName("webexServiceType")
	@Expose
	private WebexServiceType webexServiceType;

	/**
	 * Works through the fields in declaration order and merges nested objects' own validate()
	 * results into the same collector. A single call therefore reports every problem it finds
	 * rather than stopping at the first one.
	 */
	@Override
	public ValidationError validate()
	{
		// One collector for every check below; none of the checks returns early, so all messages
		// end up in this object.
		ValidationError errors = new ValidationError();

		// A missing callType is not an error; the unknown-marker check only runs when a value is
		// set.
		if (this.getCallType() != null && this.getCallType().toString() == "CallType_UNKNOWN")
		{
			errors.addError("EventType: Unknown enum value set callType");
		}

		// canProceed is one of the two required fields checked here. Only null fails, so an
		// explicit false passes.
		if (this.getCanProceed() == null)
		{
			errors.addError("EventType: missing required property canProceed");
		}

		// Only a present value is checked, and its own messages are merged in unchanged.
		if (this.getClientMediaPreferences() != null)
		{
			errors.addValidationErrors(this.getClientMediaPreferences().validate());
		}

		// A set csi carries no further rule, so any value passes, zero and negatives included. The
		// same holds for every other field below whose block is empty.
		if (this.getCsi() != null)
		{
		}

		if (this.getDerivedClientType() != null && this.getDerivedClientType().toString() == "DerivedClientType_UNKNOWN")
		{
			errors.addError("EventType: Unknown enum value set derivedClientType");
		}

		if (this.getDerivedSipClientType() != null && this.getDerivedSipClientType().toString() == "DerivedSipClientType_UNKNOWN")
		{
			errors.addError("EventType: Unknown enum value set derivedSipClientType");
		}

		if (this.getDerivedSubClientType() != null && this.getDerivedSubClientType().toString() == "DerivedSubClientType_UNKNOWN")
		{
			errors.addError("EventType: Unknown enum value set derivedSubClientType");
		}

		if (this.getEventData() != null)
		{
		}

		// The second required field. Null adds the missing-property message; otherwise the
		// object's own validate() runs, so problems inside it are reported here as well.
		if (this.getIdentifiers() == null)
		{
			errors.addError("EventType: missing required property identifiers");
		}
		else
		{
			errors.addValidationErrors(this.getIdentifiers().validate());

		}

		if (this.getIsComposed() != null)
		{
		}

		if (this.getIsFocus() != null)
		{
		}

		if (this.getIsShareBeingTakenOver() != null)
		{
		}

		if (this.getIsTranscoded() != null)
		{
		}

		if (this.getIvrDialogResult() != null && this.getIvrDialogResult().toString() == "IvrDialogResult_UNKNOWN")
		{
			errors.addError("EventType: Unknown enum value set ivrDialogResult");
		}

		if (this.getIvrDialogType() != null && this.getIvrDialogType().toString() == "IvrDialogType_UNKNOWN")
		{
			errors.addError("EventType: Unknown enum value set ivrDialogType");
		}

		if (this.getLabels() != null)
		{
		}

		if (this.getMediaCapabilities() != null)
		{
			errors.addValidationErrors(this.getMediaCapabilities().validate());
		}

		// A null list and an empty list both add nothing. Each element is validated on its own.
		if (this.getMediaLines() != null)
		{
			for (MediaLine mediaLine : this.getMediaLines())
			{
				// Null entries in the list are skipped rather than reported as errors.
				if (mediaLine != null)
				{
					errors.addValidationErrors(mediaLine.validate());
				}
			}
		}

		// mediaStatus is validated in place, just like the nested objects above it.
		if (this.getMediaStatus() != null)
		{
			errors.addValidationErrors(this.getMediaStatus().validate());
		}

		// mediaType is not compared with MediaType_UNKNOWN. An unrecognised value that fromValue
		// mapped to the fallback therefore passes validation, and the same holds for pstnAudioType
		// and webexServiceType below.
		if (this.getMediaType() != null)
		{
		}

		if (this.getMeetSimple() != null)
		{
		}

		if (this.getProcessingDelay() != null)
		{
		}

		if (this.getPstnAudioType() != null)
		{
		}

		if (this.getReconnect() != null)
		{
		}

		if (this.getRetryCount() != null)
		{
		}

		if (this.getServerRole() != null && this.getServerRole().toString() == "ServerRole_UNKNOWN")
		{
			errors.addError("EventType: Unknown enum value set serverRole");
		}

		// The two setup delays are checked independently; either one may be absent.
		if (this.getShareAudioSetupDelay() != null)
		{
			errors.addValidationErrors(this.getShareAudioSetupDelay().validate());
		}

		if (this.getShareInstanceId() != null)
		{
		}

		if (this.getShareSetupDelay() != null)
		{
			errors.addValidationErrors(this.getShareSetupDelay().validate());
		}

		if (this.getShareType() != null && this.getShareType().toString() == "ShareType_UNKNOWN")
		{
			errors.addError("EventType: Unknown enum value set shareType");
		}

		if (this.getState() != null)
		{
		}

		if (this.getSuccess() != null)
		{
		}

		if (this.getWebexServiceType() != null)
		{
		}

		// Holds the messages from every check above, including those merged from nested objects.
		return errors;
	}

	/**
	 * Leaves every field null. Values then come from setters or from Gson, which writes fields
	 * directly rather than through the setters.
	 */
	protected EventType()
	{

	}

	/**
	 * Assigns each builder field by reference. A list, map or nested object passed to the builder
	 * is therefore the same instance the event holds, and changing it later shows up in both.
	 */
	protected EventType(EventType.Builder<? extends EventType.Builder> builder)
	{
		this.callType = builder.callType;
		this.canProceed = builder.canProceed;
		this.clientMediaPreferences = builder.clientMediaPreferences;
		this.csi = builder.csi;
		this.derivedClientType = builder.derivedClientType;
		this.derivedSipClientType = builder.derivedSipClientType;
		this.derivedSubClientType = builder.derivedSubClientType;
		this.eventData = builder.eventData;
		this.identifiers = builder.identifiers;
		this.isComposed = builder.isComposed;
		this.isFocus = builder.isFocus;
		this.isShareBeingTakenOver = builder.isShareBeingTakenOver;
		this.isTranscoded = builder.isTranscoded;
		this.ivrDialogResult = builder.ivrDialogResult;
		this.ivrDialogType = builder.ivrDialogType;
		this.labels = builder.labels;
		this.mediaCapabilities = builder.mediaCapabilities;
		this.mediaLines = builder.mediaLines;
		this.mediaStatus = builder.mediaStatus;
		this.mediaType = builder.mediaType;
		this.meetSimple = builder.meetSimple;
		this.processingDelay = builder.processingDelay;
		this.pstnAudioType = builder.pstnAudioType;
		this.reconnect = builder.reconnect;
		this.retryCount = builder.retryCount;
		this.serverRole = builder.serverRole;
		this.shareAudioSetupDelay = builder.shareAudioSetupDelay;
		this.shareInstanceId = builder.shareInstanceId;
		this.shareSetupDelay = builder.shareSetupDelay;
		this.shareType = builder.shareType;
		this.state = builder.state;
		this.success = builder.success;
		this.webexServiceType = builder.webexServiceType;

	}

	/**
	 * Self-typed builder: each setter returns getThis(), so a chain of calls keeps the concrete
	 * builder type and can mix base and subclass setters. Nothing is checked while values are set.
	 */
	public abstract static class Builder<T extends Builder<T>>
	{

		/**
		 * One field per event field, with the same types. Each stays null until a setter or the
		 * copy constructor fills it.
		 */
		private CallType callType;
		private Boolean canProceed;
		private ClientMediaPreferences clientMediaPreferences;
		private Long csi;
		private ClientType derivedClientType;
		private DerivedSipClientType derivedSipClientType;
		private SubClientType derivedSubClientType;
		private Map<String, Object> eventData;
		private SparkIdentifiers identifiers;
		private Boolean isComposed;
		private Boolean isFocus;
		private Boolean isShareBeingTakenOver;
		private Boolean isTranscoded;
		private IvrDialogResult ivrDialogResult;
		private IvrDialogType ivrDialogType;
		private List<String> labels;
		private MediaCapabilities mediaCapabilities;
		private List<MediaLine> mediaLines;
		private MediaStatus mediaStatus;
		private MediaType mediaType;
		private Boolean meetSimple;
		private Integer processingDelay;
		private PstnAudioType pstnAudioType;
		private Boolean reconnect;
		private Integer retryCount;
		private MediaServerRole serverRole;
		private MediaSetupDelay shareAudioSetupDelay;
		private UUID shareInstanceId;
		private MediaSetupDelay shareSetupDelay;
		private ShareType shareType;
		private String state;
		private Boolean success;
		private WebexServiceType webexServiceType;

		/**
		 * Starts with every field null; the required canProceed and identifiers must be set before
		 * the result can pass validate().
		 */
		public Builder()
		{

		}

		/**
		 * Seeds a builder from an existing event. Scalars and enums are shared as-is, while
		 * eventData and labels go into new collections. clientMediaPreferences, identifiers,
		 * mediaCapabilities and each media line are rebuilt through their own builders. data must
		 * not be null, because the first getter call would then throw NullPointerException.
		 */
		public Builder(EventType<? extends EventType> data)
		{

			this.callType = data.getCallType();

			this.canProceed = data.getCanProceed();

			// Any exception from the rebuild is swallowed and the field keeps its null default.
			// The copy then carries no clientMediaPreferences, and nothing signals this to the
			// caller.
			try
			{
				this.clientMediaPreferences = ClientMediaPreferences.builder(data.getClientMediaPreferences()).build();
			}
			catch (Exception e)
			{

			}
			this.csi = data.getCsi();

			this.derivedClientType = data.getDerivedClientType();

			this.derivedSipClientType = data.getDerivedSipClientType();

			this.derivedSubClientType = data.getDerivedSubClientType();

			// The new HashMap holds the same keys and value objects. Adding or removing entries on
			// one map doesn't affect the other, but mutable values are still shared. A null map
			// stays null rather than becoming empty.
			if (data.getEventData() != null)
			{
				this.eventData = new HashMap<String, Object>();
				this.eventData.putAll(data.getEventData());
			}

			// Same swallow-and-continue rule as above. Here a failed rebuild leaves the required
			// identifiers null, and validate() reports that as missing on any event that holds it.
			try
			{
				this.identifiers = SparkIdentifiers.builder(data.getIdentifiers()).build();
			}
			catch (Exception e)
			{

			}
			this.isComposed = data.getIsComposed();

			this.isFocus = data.getIsFocus();

			this.isShareBeingTakenOver = data.getIsShareBeingTakenOver();

			this.isTranscoded = data.getIsTranscoded();

			this.ivrDialogResult = data.getIvrDialogResult();

			this.ivrDialogType = data.getIvrDialogType();

			// New ArrayList with the same strings; a null list stays null.
			if (data.getLabels() != null)
			{
				this.labels = new ArrayList<String>();
				this.labels.addAll(data.getLabels());
			}

			// A failed rebuild leaves mediaCapabilities null, as with the other rebuilt objects.
			try
			{
				this.mediaCapabilities = MediaCapabilities.builder(data.getMediaCapabilities()).build();
			}
			catch (Exception e)
			{

			}
			// Each line is rebuilt on its own, and a line whose rebuild throws is kept as the
			// source instance, so the copy holds as many lines as data.
			if (data.getMediaLines() != null)
			{
				this.mediaLines = new ArrayList<MediaLine>();
				for (MediaLine obj : data.getMediaLines())
				{
					try
					{
						this.mediaLines.add(MediaLine.builder(obj).build());
					}
					catch (Exception e)
					{
						this.mediaLines.add(obj);
					}
				}
			}

			// mediaStatus and the two setup delays below are taken by reference, not rebuilt, so
			// the builder and the source event share those objects.
			this.mediaStatus = data.getMediaStatus();

			this.mediaType = data.getMediaType();

			this.meetSimple = data.getMeetSimple();

			this.processingDelay = data.getProcessingDelay();

			this.pstnAudioType = data.getPstnAudioType();

			this.reconnect = data.getReconnect();

			this.retryCount = data.getRetryCount();

			this.serverRole = data.getServerRole();

			this.shareAudioSetupDelay = data.getShareAudioSetupDelay();

			this.shareInstanceId = data.getShareInstanceId();

			this.shareSetupDelay = data.getShareSetupDelay();

			this.shareType = data.getShareType();

			// Reads the raw field, so a whitespace-only state is copied as it is.
			this.state = data.getState();

			this.success = data.getSuccess();

			this.webexServiceType = data.getWebexServiceType();

		}

		/**
		 * Every setter stores the reference as given, null included, and returns the builder for
		 * chaining.
		 */
		public T callType(CallType callType)
		{
			this.callType = callType;
			return getThis();
		}

		/**
		 * (Required)
		 */
		public T canProceed(Boolean canProceed)
		{
			// Required by validate(); storing null here is accepted but later reported as a
			// missing property.
			this.canProceed = canProceed;
			return getThis();
		}

		public T clientMediaPreferences(ClientMediaPreferences clientMediaPreferences)
		{
			this.clientMediaPreferences = clientMediaPreferences;
			return getThis();
		}

		public T csi(Long csi)
		{
			this.csi = csi;
			return getThis();
		}

		public T derivedClientType(ClientType derivedClientType)
		{
			this.derivedClientType = derivedClientType;
			return getThis();
		}

		public T derivedSipClientType(DerivedSipClientType derivedSipClientType)
		{
			this.derivedSipClientType = derivedSipClientType;
			return getThis();
		}

		public T derivedSubClientType(SubClientType derivedSubClientType)
		{
			this.derivedSubClientType = derivedSubClientType;
			return getThis();
		}

		/**
		 * Keeps the caller's map itself rather than a copy, unlike the copy constructor. Later
		 * edits to that map show up in the builder and in any event built from it.
		 */
		public T eventData(Map<String, Object> eventData)
		{
			this.eventData = eventData;
			return getThis();
		}

		/**
		 * (Required)
		 */
		public T identifiers(SparkIdentifiers identifiers)
		{
			// Required by validate(); a null stored here is reported as missing, and a set value
			// is validated through its own validate().
			this.identifiers = identifiers;
			return getThis();
		}

		public T isComposed(Boolean isComposed)
		{
			this.isComposed = isComposed;
			return getThis();
		}

		public T isFocus(Boolean isFocus)
		{
			this.isFocus = isFocus;
			return getThis();
		}

		public T isShareBeingTakenOver(Boolean isShareBeingTakenOver)
		{
			this.isShareBeingTakenOver = isShareBeingTakenOver;
			return getThis();
		}

		public T isTranscoded(Boolean isTranscoded)
		{
			this.isTranscoded = isTranscoded;
			return getThis();
		}

		public T ivrDialogResult(IvrDialogResult ivrDialogResult)
		{
			this.ivrDialogResult = ivrDialogResult;
			return getThis();
		}

		public T ivrDialogType(IvrDialogType ivrDialogType)
		{
			this.ivrDialogType = ivrDialogType;
			return getThis();
		}

		/**
		 * Keeps the caller's list itself, so later additions to it reach any event built from this
		 * builder.
		 */
		public T labels(List<String> labels)
		{
			this.labels = labels;
			return getThis();
		}

		public T mediaCapabilities(MediaCapabilities mediaCapabilities)
		{
			this.mediaCapabilities = mediaCapabilities;
			return getThis();
		}

		/**
		 * Stores the list as given; null elements are kept here and skipped later by validate().
		 */
		public T mediaLines(List<MediaLine> mediaLines)
		{
			this.mediaLines = mediaLines;
			return getThis();
		}

		public T mediaStatus(MediaStatus mediaStatus)
		{
			this.mediaStatus = mediaStatus;
			return getThis();
		}

		public T mediaType(MediaType mediaType)
		{
			this.mediaType = mediaType;
			return getThis();
		}

		public T meetSimple(Boolean meetSimple)
		{
			this.meetSimple = meetSimple;
			return getThis();
		}

		public T processingDelay(Integer processingDelay)
		{
			this.processingDelay = processingDelay;
			return getThis();
		}

		public T pstnAudioType(PstnAudioType pstnAudioType)
		{
			this.pstnAudioType = pstnAudioType;
			return getThis();
		}

		public T reconnect(Boolean reconnect)
		{
			this.reconnect = reconnect;
			return getThis();
		}

		public T retryCount(Integer retryCount)
		{
			this.retryCount = retryCount;
			return getThis();
		}

		public T serverRole(MediaServerRole serverRole)
		{
			this.serverRole = serverRole;
			return getThis();
		}

		public T shareAudioSetupDelay(MediaSetupDelay shareAudioSetupDelay)
		{
			this.shareAudioSetupDelay = shareAudioSetupDelay;
			return getThis();
		}

		public T shareInstanceId(UUID shareInstanceId)
		{
			this.shareInstanceId = shareInstanceId;
			return getThis();
		}

		public T shareSetupDelay(MediaSetupDelay shareSetupDelay)
		{
			this.shareSetupDelay = shareSetupDelay;
			return getThis();
		}

		public T shareType(ShareType shareType)
		{
			this.shareType = shareType;
			return getThis();
		}

		public T state(String state)
		{
			this.state = state;
			return getThis();
		}

		public T success(Boolean success)
		{
			this.success = success;
			return getThis();
		}

		public T webexServiceType(WebexServiceType webexServiceType)
		{
			this.webexServiceType = webexServiceType;
			return getThis();
		}

		/**
		 * Builder getters return the stored references, not copies, so reading a list or map and
		 * changing it changes the builder.
		 */
		public CallType getCallType()
		{
			return this.callType;
		}

		public Boolean getCanProceed()
		{
			return this.canProceed;
		}

		public ClientMediaPreferences getClientMediaPreferences()
		{
			return this.clientMediaPreferences;
		}

		public Long getCsi()
		{
			return this.csi;
		}

		public ClientType getDerivedClientType()
		{
			return this.derivedClientType;
		}

		public DerivedSipClientType getDerivedSipClientType()
		{
			return this.derivedSipClientType;
		}

		public SubClientType getDerivedSubClientType()
		{
			return this.derivedSubClientType;
		}

		public Map<String, Object> getEventData()
		{
			return this.eventData;
		}

		public SparkIdentifiers getIdentifiers()
		{
			return this.identifiers;
		}

		public Boolean getIsComposed()
		{
			return this.isComposed;
		}

		public Boolean getIsFocus()
		{
			return this.isFocus;
		}

		public Boolean getIsShareBeingTakenOver()
		{
			return this.isShareBeingTakenOver;
		}

		public Boolean getIsTranscoded()
		{
			return this.isTranscoded;
		}

		public IvrDialogResult getIvrDialogResult()
		{
			return this.ivrDialogResult;
		}

		public IvrDialogType getIvrDialogType()
		{
			return this.ivrDialogType;
		}

		public List<String> getLabels()
		{
			return this.labels;
		}

		public MediaCapabilities getMediaCapabilities()
		{
			return this.mediaCapabilities;
		}

		public List<MediaLine> getMediaLines()
		{
			return this.mediaLines;
		}

		public MediaStatus getMediaStatus()
		{
			return this.mediaStatus;
		}

		public MediaType getMediaType()
		{
			return this.mediaType;
		}

		public Boolean getMeetSimple()
		{
			return this.meetSimple;
		}

		public Integer getProcessingDelay()
		{
			return this.processingDelay;
		}

		public PstnAudioType getPstnAudioType()
		{
			return this.pstnAudioType;
		}

		public Boolean getReconnect()
		{
			return this.reconnect;
		}

		public Integer getRetryCount()
		{
			return this.retryCount;
		}

		public MediaServerRole getServerRole()
		{
			return this.serverRole;
		}

		public MediaSetupDelay getShareAudioSetupDelay()
		{
			return this.shareAudioSetupDelay;
		}

		public UUID getShareInstanceId()
		{
			return this.shareInstanceId;
		}

		public MediaSetupDelay getShareSetupDelay()
		{
			return this.shareSetupDelay;
		}

		public ShareType getShareType()
		{
			return this.shareType;
		}

		public String getState()
		{
			return this.state;
		}

		public Boolean getSuccess()
		{
			return this.success;
		}

		public WebexServiceType getWebexServiceType()
		{
			return this.webexServiceType;
		}

		/**
		 * Declared to throw ValidationException, so building can fail; each concrete subclass
		 * supplies it together with the concrete event type.
		 */
		public abstract EventType build() throws ValidationException;

		/**
		 * Returns this builder typed as T, which lets the shared setters above return the subclass
		 * type.
		 */
		protected abstract T getThis();

	}

	/**
	 * State
	 */
	public String getState(boolean fallbackAsNull)
	{
		// With the flag set, null, empty and whitespace-only state all return null. For example "
		// " trims to length 0 and gives null, while " a " comes back untrimmed as " a ". Without
		// the flag the raw field is returned.
		if (fallbackAsNull)
		{
			if (this.state == null || this.state.trim().length() == 0)
			{
				return null;
			}
		}

		return state;
	}

	/**
	 * state
	 */
	public void setState(String state)
	{
		// Null and the empty string both store null, but whitespace such as " " is kept.
		// getState(true) later turns that into null, while getState() returns it unchanged.
		if (state == null || state.isEmpty())
		{
			this.state = null;
		}
		else
		{
			this.state = state;
		}
	}

	/**
	 * callType
	 */
	public CallType getCallType()
	{
		// Returns the field as stored, which is null when unset.
		return callType;
	}

	/**
	 * callType
	 */
	public CallType getCallType(boolean fallbackAsNull)
	{
		// The flag is ignored and the result equals getCallType(). Of all the overloads taking
		// this flag, only getState(boolean) acts on it.
		return callType;
	}

	/**
	 * canProceed
	 * <p>
	 * (Required)
	 */
	public Boolean getCanProceed()
	{
		// Returns the boxed value. Assigning it to a boolean while it is unset throws
		// NullPointerException.
		return canProceed;
	}

	/**
	 * canProceed
	 * <p>
	 * (Required)
	 */
	public Boolean getCanProceed(boolean fallbackAsNull)
	{
		return canProceed;
	}

	/**
	 * clientMediaPreferences
	 */
	public ClientMediaPreferences getClientMediaPreferences()
	{
		return clientMediaPreferences;
	}

	/**
	 * clientMediaPreferences
	 */
	public ClientMediaPreferences getClientMediaPreferences(boolean fallbackAsNull)
	{
		return clientMediaPreferences;
	}

	/**
	 * csi
	 */
	public Long getCsi()
	{
		return csi;
	}

	/**
	 * csi
	 */
	public Long getCsi(boolean fallbackAsNull)
	{
		return csi;
	}

	/**
	 * derivedClientType
	 */
	public ClientType getDerivedClientType()
	{
		return derivedClientType;
	}

	/**
	 * derivedClientType
	 */
	public ClientType getDerivedClientType(boolean fallbackAsNull)
	{
		return derivedClientType;
	}

	/**
	 * derivedSipClientType
	 */
	public DerivedSipClientType getDerivedSipClientType()
	{
		return derivedSipClientType;
	}

	/**
	 * derivedSipClientType
	 */
	public DerivedSipClientType getDerivedSipClientType(boolean fallbackAsNull)
	{
		return derivedSipClientType;
	}

	/**
	 * derivedSubClientType
	 */
	public SubClientType getDerivedSubClientType()
	{
		return derivedSubClientType;
	}

	/**
	 * derivedSubClientType
	 */
	public SubClientType getDerivedSubClientType(boolean fallbackAsNull)
	{
		return derivedSubClientType;
	}

	/**
	 * eventData
	 */
	public Map<String, Object> getEventData()
	{
		// Returns the live map, so edits through it change this event directly.
		return eventData;
	}

	/**
	 * eventData
	 */
	public Map<String, Object> getEventData(boolean fallbackAsNull)
	{
		return eventData;
	}

	/**
	 * identifiers
	 * <p>
	 * (Required)
	 */
	public SparkIdentifiers getIdentifiers()
	{
		// May be null on an event built or deserialised without identifiers, even though
		// validate() requires it.
		return identifiers;
	}

	/**
	 * identifiers
	 * <p>
	 * (Required)
	 */
	public SparkIdentifiers getIdentifiers(boolean fallbackAsNull)
	{
		return identifiers;
	}

	/**
	 * isComposed
	 */
	public Boolean getIsComposed()
	{
		return isComposed;
	}

	/**
	 * isComposed
	 */
	public Boolean getIsComposed(boolean fallbackAsNull)
	{
		return isComposed;
	}

	/**
	 * isFocus
	 */
	public Boolean getIsFocus()
	{
		return isFocus;
	}

	/**
	 * isFocus
	 */
	public Boolean getIsFocus(boolean fallbackAsNull)
	{
		return isFocus;
	}

	/**
	 * isShareBeingTakenOver
	 */
	public Boolean getIsShareBeingTakenOver()
	{
		return isShareBeingTakenOver;
	}

	/**
	 * isShareBeingTakenOver
	 */
	public Boolean getIsShareBeingTakenOver(boolean fallbackAsNull)
	{
		return isShareBeingTakenOver;
	}

	/**
	 * isTranscoded
	 */
	public Boolean getIsTranscoded()
	{
		return isTranscoded;
	}

	/**
	 * isTranscoded
	 */
	public Boolean getIsTranscoded(boolean fallbackAsNull)
	{
		return isTranscoded;
	}

	/**
	 * ivrDialogResult
	 */
	public IvrDialogResult getIvrDialogResult()
	{
		return ivrDialogResult;
	}

	/**
	 * ivrDialogResult
	 */
	public IvrDialogResult getIvrDialogResult(boolean fallbackAsNull)
	{
		return ivrDialogResult;
	}

	/**
	 * ivrDialogType
	 */
	public IvrDialogType getIvrDialogType()
	{
		return ivrDialogType;
	}

	/**
	 * ivrDialogType
	 */
	public IvrDialogType getIvrDialogType(boolean fallbackAsNull)
	{
		return ivrDialogType;
	}

	/**
	 * labels
	 */
	public List<String> getLabels()
	{
		// Returns the live list; no copy is made.
		return labels;
	}

	/**
	 * labels
	 */
	public List<String> getLabels(boolean fallbackAsNull)
	{
		return labels;
	}

	/**
	 * mediaCapabilities
	 */
	public MediaCapabilities getMediaCapabilities()
	{
		return mediaCapabilities;
	}

	/**
	 * mediaCapabilities
	 */
	public MediaCapabilities getMediaCapabilities(boolean fallbackAsNull)
	{
		return mediaCapabilities;
	}

	/**
	 * mediaLines
	 */
	public List<MediaLine> getMediaLines()
	{
		// Returns the live list, which may hold null entries.
		return mediaLines;
	}

	/**
	 * mediaLines
	 */
	public List<MediaLine> getMediaLines(boolean fallbackAsNull)
	{
		return mediaLines;
	}

	/**
	 * mediaStatus
	 */
	public MediaStatus getMediaStatus()
	{
		return mediaStatus;
	}

	/**
	 * mediaStatus
	 */
	public MediaStatus getMediaStatus(boolean fallbackAsNull)
	{
		return mediaStatus;
	}

	/**
	 * mediaType
	 */
	public MediaType getMediaType()
	{
		return mediaType;
	}

	/**
	 * mediaType
	 */
	public MediaType getMediaType(boolean fallbackAsNull)
	{
		return mediaType;
	}

	/**
	 * meetSimple
	 */
	public Boolean getMeetSimple()
	{
		return meetSimple;
	}

	/**
	 * meetSimple
	 */
	public Boolean getMeetSimple(boolean fallbackAsNull)
	{
		return meetSimple;
	}

	/**
	 * processingDelay
	 */
	public Integer getProcessingDelay()
	{
		return processingDelay;
	}

	/**
	 * processingDelay
	 */
	public Integer getProcessingDelay(boolean fallbackAsNull)
	{
		return processingDelay;
	}

	/**
	 * pstnAudioType
	 */
	public PstnAudioType getPstnAudioType()
	{
		return pstnAudioType;
	}

	/**
	 * pstnAudioType
	 */
	public PstnAudioType getPstnAudioType(boolean fallbackAsNull)
	{
		return pstnAudioType;
	}

	/**
	 * reconnect
	 */
	public Boolean getReconnect()
	{
		return reconnect;
	}

	/**
	 * reconnect
	 */
	public Boolean getReconnect(boolean fallbackAsNull)
	{
		return reconnect;
	}

	/**
	 * retryCount
	 */
	public Integer getRetryCount()
	{
		return retryCount;
	}

	/**
	 * retryCount
	 */
	public Integer getRetryCount(boolean fallbackAsNull)
	{
		return retryCount;
	}

	/**
	 * serverRole
	 */
	public MediaServerRole getServerRole()
	{
		return serverRole;
	}

	/**
	 * serverRole
	 */
	public MediaServerRole getServerRole(boolean fallbackAsNull)
	{
		return serverRole;
	}

	/**
	 * shareAudioSetupDelay
	 */
	public MediaSetupDelay getShareAudioSetupDelay()
	{
		return shareAudioSetupDelay;
	}

	/**
	 * shareAudioSetupDelay
	 */
	public MediaSetupDelay getShareAudioSetupDelay(boolean fallbackAsNull)
	{
		return shareAudioSetupDelay;
	}

	/**
	 * shareInstanceId
	 */
	public UUID getShareInstanceId()
	{
		return shareInstanceId;
	}

	/**
	 * shareInstanceId
	 */
	public UUID getShareInstanceId(boolean fallbackAsNull)
	{
		return shareInstanceId;
	}

	/**
	 * shareSetupDelay
	 */
	public MediaSetupDelay getShareSetupDelay()
	{
		return shareSetupDelay;
	}

	/**
	 * shareSetupDelay
	 */
	public MediaSetupDelay getShareSetupDelay(boolean fallbackAsNull)
	{
		return shareSetupDelay;
	}

	/**
	 * shareType
	 */
	public ShareType getShareType()
	{
		return shareType;
	}

	/**
	 * shareType
	 */
	public ShareType getShareType(boolean fallbackAsNull)
	{
		return shareType;
	}

	/**
	 * State
	 */
	public String getState()
	{
		// Raw value, possibly empty or whitespace when set through Gson or a builder, since only
		// setState() and getState(true) turn those into null.
		return state;
	}

	/**
	 * success
	 */
	public Boolean getSuccess()
	{
		return success;
	}

	/**
	 * success
	 */
	public Boolean getSuccess(boolean fallbackAsNull)
	{
		return success;
	}

	/**
	 * webexServiceType
	 */
	public WebexServiceType getWebexServiceType()
	{
		return webexServiceType;
	}

	/**
	 * webexServiceType
	 */
	public WebexServiceType getWebexServiceType(boolean fallbackAsNull)
	{
		return webexServiceType;
	}

	/**
	 * callType
	 */
	public void setCallType(CallType callType)
	{
		// Unlike setState, this setter and the others below store their value unchanged, null
		// included.
		this.callType = callType;
	}

	/**
	 * canProceed
	 * <p>
	 * (Required)
	 */
	public void setCanProceed(Boolean canProceed)
	{
		// Setting null makes validate() report canProceed as missing.
		this.canProceed = canProceed;
	}

	/**
	 * clientMediaPreferences
	 */
	public void setClientMediaPreferences(ClientMediaPreferences clientMediaPreferences)
	{
		this.clientMediaPreferences = clientMediaPreferences;
	}

	/**
	 * csi
	 */
	public void setCsi(Long csi)
	{
		this.csi = csi;
	}

	/**
	 * derivedClientType
	 */
	public void setDerivedClientType(ClientType derivedClientType)
	{
		this.derivedClientType = derivedClientType;
	}

	/**
	 * derivedSipClientType
	 */
	public void setDerivedSipClientType(DerivedSipClientType derivedSipClientType)
	{
		this.derivedSipClientType = derivedSipClientType;
	}

	/**
	 * derivedSubClientType
	 */
	public void setDerivedSubClientType(SubClientType derivedSubClientType)
	{
		this.derivedSubClientType = derivedSubClientType;
	}

	/**
	 * eventData
	 */
	public void setEventData(Map<String, Object> eventData)
	{
		// Stores the caller's map itself, so the event and the caller share it.
		this.eventData = eventData;
	}

	/**
	 * identifiers
	 * <p>
	 * (Required)
	 */
	public void setIdentifiers(SparkIdentifiers identifiers)
	{
		// Setting null makes validate() report identifiers as missing.
		this.identifiers = identifiers;
	}

	/**
	 * isComposed
	 */
	public void setIsComposed(Boolean isComposed)
	{
		this.isComposed = isComposed;
	}

	/**
	 * isFocus
	 */
	public void setIsFocus(Boolean isFocus)
	{
		this.isFocus = isFocus;
	}

	/**
	 * isShareBeingTakenOver
	 */
	public void setIsShareBeingTakenOver(Boolean isShareBeingTakenOver)
	{
		this.isShareBeingTakenOver = isShareBeingTakenOver;
	}

	/**
	 * isTranscoded
	 */
	public void setIsTranscoded(Boolean isTranscoded)
	{
		this.isTranscoded = isTranscoded;
	}

	/**
	 * ivrDialogResult
	 */
	public void setIvrDialogResult(IvrDialogResult ivrDialogResult)
	{
		this.ivrDialogResult = ivrDialogResult;
	}

	/**
	 * ivrDialogType
	 */
	public void setIvrDialogType(IvrDialogType ivrDialogType)
	{
		this.ivrDialogType = ivrDialogType;
	}

	/**
	 * labels
	 */
	public void setLabels(List<String> labels)
	{
		this.labels = labels;
	}

	/**
	 * mediaCapabilities
	 */
	public void setMediaCapabilities(MediaCapabilities mediaCapabilities)
	{
		this.mediaCapabilities = mediaCapabilities;
	}

	/**
	 * mediaLines
	 */
	public void setMediaLines(List<MediaLine> mediaLines)
	{
		// Stores the caller's list itself; null elements are allowed and skipped by validate().
		this.mediaLines = mediaLines;
	}

	/**
	 * mediaStatus
	 */
	public void setMediaStatus(MediaStatus mediaStatus)
	{
		this.mediaStatus = mediaStatus;
	}

	/**
	 * mediaType
	 */
	public void setMediaType(MediaType mediaType)
	{
		this.mediaType = mediaType;
	}

	/**
	 * meetSimple
	 */
	public void setMeetSimple(Boolean meetSimple)
	{
		this.meetSimple = meetSimple;
	}

	/**
	 * processingDelay
	 */
	public void setProcessingDelay(Integer processingDelay)
	{
		this.processingDelay = processingDelay;
	}

	/**
	 * pstnAudioType
	 */
	public void setPstnAudioType(PstnAudioType pstnAudioType)
	{
		this.pstnAudioType = pstnAudioType;
	}

	/**
	 * reconnect
	 */
	public void setReconnect(Boolean reconnect)
	{
		this.reconnect = reconnect;
	}

	/**
	 * retryCount
	 */
	public void setRetryCount(Integer retryCount)
	{
		this.retryCount = retryCount;
	}

	/**
	 * serverRole
	 */
	public void setServerRole(MediaServerRole serverRole)
	{
		this.serverRole = serverRole;
	}

	/**
	 * shareAudioSetupDelay
	 */
	public void setShareAudioSetupDelay(MediaSetupDelay shareAudioSetupDelay)
	{
		this.shareAudioSetupDelay = shareAudioSetupDelay;
	}

	/**
	 * shareInstanceId
	 */
	public void setShareInstanceId(UUID shareInstanceId)
	{
		this.shareInstanceId = shareInstanceId;
	}

	/**
	 * shareSetupDelay
	 */
	public void setShareSetupDelay(MediaSetupDelay shareSetupDelay)
	{
		this.shareSetupDelay = shareSetupDelay;
	}

	/**
	 * shareType
	 */
	public void setShareType(ShareType shareType)
	{
		this.shareType = shareType;
	}

	/**
	 * success
	 */
	public void setSuccess(Boolean success)
	{
		this.success = success;
	}

	/**
	 * webexServiceType
	 */
	public void setWebexServiceType(WebexServiceType webexServiceType)
	{
		this.webexServiceType = webexServiceType;
	}

	public enum MediaType {
		@SerializedName("MediaType_UNKNOWN")
		MediaType_UNKNOWN("MediaType_UNKNOWN"),
		@SerializedName("audio")
		AUDIO("audio"),
		@SerializedName("video")
		VIDEO("video"),
		@SerializedName("share")
		SHARE("share"),
		@SerializedName("share_audio")
		SHARE_AUDIO("share_audio"),
		@SerializedName("whiteboard")
		WHITEBOARD("whiteboard");

		private final String value;
		/**
		 * Keyed by wire text, not by constant name, so fromValue("SHARE_AUDIO") misses and falls
		 * back to MediaType_UNKNOWN.
		 */
		private final static Map<String, MediaType> CONSTANTS = new HashMap<String, MediaType>();

		/**
		 * Runs after all constants exist, since enum constants are created before the rest of the
		 * static initialisation. That guarantees the map is full before any lookup.
		 */
		static
		{
			for (MediaType c : values())
			{
				CONSTANTS.put(c.value, c);
			}
		}

		private MediaType(String value)
		{
			this.value = value;
		}

		/**
		 * The wire text, the same string toString() returns.
		 */
		public String value()
		{
			return this.value;
		}

		/**
		 * Matches the wire value exactly and is case-sensitive, so "Audio" or "AUDIO" is not
		 * found. A null or empty value ends in IllegalArgumentException; any other value not in
		 * the map returns MediaType_UNKNOWN.
		 */
		public static MediaType fromValue(String value)
		{
			MediaType constant = CONSTANTS.get(value);
			if (constant == null)
			{
				if (value != null && !value.isEmpty())
				{
					// The fallback constant is fetched from the same map by its own wire text.
					return CONSTANTS.get("MediaType_UNKNOWN");
				}
				throw new IllegalArgumentException(value);
			}
			else
			{
				return constant;
			}
		}

		/**
		 * Returns the wire text instead of name(). MediaType.valueOf("AUDIO") still works by
		 * constant name, while fromValue needs "audio".
		 */
		@Override
		public String toString()
		{
			return this.value;
		}

	}

	/**
	 * The wire values use hyphens while the constant names use underscores, so valueOf("dial-in")
	 * fails and only fromValue("dial-in") returns DIAL_IN.
	 */
	public enum PstnAudioType {
		@SerializedName("PstnAudioType_UNKNOWN")
		PstnAudioType_UNKNOWN("PstnAudioType_UNKNOWN"),
		@SerializedName("dial-in")
		DIAL_IN("dial-in"),
		@SerializedName("dial-out")
		DIAL_OUT("dial-out");

		private final String value;
		private final static Map<String, PstnAudioType> CONSTANTS = new HashMap<String, PstnAudioType>();

		static
		{
			for (PstnAudioType c : values())
			{
				CONSTANTS.put(c.value, c);
			}
		}

		private PstnAudioType(String value)
		{
			this.value = value;
		}

		public String value()
		{
			return this.value;
		}

		/**
		 * Same lookup rules as MediaType.fromValue: the match is case-sensitive, an unmapped
		 * non-empty value returns PstnAudioType_UNKNOWN, and null or empty throws
		 * IllegalArgumentException.
		 */
		public static PstnAudioType fromValue(String value)
		{
			// Case-sensitive map lookup; "Dial-In" is not found and returns the unknown constant.
			PstnAudioType constant = CONSTANTS.get(value);
			if (constant == null)
			{
				if (value != null && !value.isEmpty())
				{
					return CONSTANTS.get("PstnAudioType_UNKNOWN");
				}
				throw new IllegalArgumentException(value);
			}
			else
			{
				return constant;
			}
		}

		@Override
		public String toString()
		{
			// Returns the hyphenated wire text, for example "dial-out" for DIAL_OUT.
			return this.value;
		}

	}

	/**
	 * Every constant's name equals its wire text, so valueOf and fromValue accept the same known
	 * strings. For unknown input valueOf throws, whereas fromValue returns
	 * WebexServiceType_UNKNOWN.
	 */
	public enum WebexServiceType {
		@SerializedName("WebexServiceType_UNKNOWN")
		WebexServiceType_UNKNOWN("WebexServiceType_UNKNOWN"),
		@SerializedName("MC")
		MC("MC"),
		@SerializedName("EC")
		EC("EC"),
		@SerializedName("SC")
		SC("SC"),
		@SerializedName("TC")
		TC("TC"),
		@SerializedName("AA")
		AA("AA"),
		@SerializedName("RA")
		RA("RA"),
		@SerializedName("NBR")
		NBR("NBR"),
		@SerializedName("WRF")
		WRF("WRF"),
		@SerializedName("HOL")
		HOL("HOL");

		private final String value;
		private final static Map<String, WebexServiceType> CONSTANTS = new HashMap<String, WebexServiceType>();

		static
		{
			for (WebexServiceType c : values())
			{
				// Keys are the upper-case wire texts, for example "NBR".
				CONSTANTS.put(c.value, c);
			}
		}

		private WebexServiceType(String value)
		{
			this.value = value;
		}

		public String value()
		{
			return this.value;
		}

		/**
		 * Same lookup rules as the other enums. Lower-case "mc" is not found and returns
		 * WebexServiceType_UNKNOWN.
		 */
		public static WebexServiceType fromValue(String value)
		{
			WebexServiceType constant = CONSTANTS.get(value);
			if (constant == null)
			{
				if (value != null && !value.isEmpty())
				{
					return CONSTANTS.get("WebexServiceType_UNKNOWN");
				}
				throw new IllegalArgumentException(value);
			}
			else
			{
				return constant;
			}
		}

		@Override
		public String toString()
		{
			// Same text as name() for every constant of this enum.
			return this.value;
		}

	}

}
