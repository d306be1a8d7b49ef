/*
 * Holds eighteen optional Integer values and one String detail as an object that Gson maps to and
 * from JSON, using the field names as keys. Instances come from builder() or builder(copy): the
 * nested Builder collects values through chained calls, and build() hands them to the private
 * constructor. Plain setters can still change an instance afterwards. validate() is a separate
 * step that checks seven of the numbers for negatives, so build() can return an object that
 * validate() would reject.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public class JMT implements Validateable {
	@Expose
	@SerializedName("announceJmt")
	private Integer announceJmt;

	@Expose
	@SerializedName("cbJmt")
	private Integer cbJmt;

	@Expose
	@SerializedName("clickToInterstitial")
	private Integer clickToInterstitial;

	@Expose
	@SerializedName("clientDownloadTime")
	private Integer clientDownloadTime;

	@Expose
	@SerializedName("clientJmt")
	private Integer clientJmt;

	/**
	 * The key keeps its leading capitals, so the JSON property is written exactly as "GLAJmt" and
	 * not in a camel-cased form.
	 */
	@Expose
	@SerializedName("GLAJmt")
	private Integer GLAJmt;

	@Expose
	@SerializedName("getDocShowTime")
	private Integer getDocShowTime;

	@Expose
	@SerializedName("getGPCParametersTime")
	private Integer getGPCParametersTime;

	@Expose
	@SerializedName("getPCParametersTime")
	private Integer getPCParametersTime;

	@Expose
	@SerializedName("interstitialToJoinOK")
	private Integer interstitialToJoinOK;

	/**
	 * This is the only String field; setJMTDetail and getJMTDetail(boolean) treat empty or blank
	 * text as absent, while the Builder stores whatever it is given.
	 */
	@Expose
	@SerializedName("JMTDetail")
	private String JMTDetail;

	@Expose
	@SerializedName("joinConfJmt")
	private Integer joinConfJmt;

	@Expose
	@SerializedName("launchAppJmt")
	private Integer launchAppJmt;

	@Expose
	@SerializedName("networkLatency")
	private Integer networkLatency;

	@Expose
	@SerializedName("pageJmt")
	private Integer pageJmt;

	@Expose
	@SerializedName("pingJmt")
	private Integer pingJmt;

	@Expose
	@SerializedName("pluginJmt")
	private Integer pluginJmt;

	@Expose
	@SerializedName("showInterstitialTime")
	private Integer showInterstitialTime;

	@Expose
	@SerializedName("totalJmt")
	private Integer totalJmt;

	/**
	 * Runs every check in turn rather than stopping at the first failure, so a caller sees all
	 * out-of-range fields in one pass; a null field is treated as absent and is never reported.
	 */
	public ValidationError validate() {
		ValidationError error = new ValidationError();
		// Only strictly negative values fail, and 0 passes; for example, GLAJmt = -3 adds "JMT:
		// property value less than minimum allowed 0 GLAJmt", while null or 0 adds nothing.
		if (getGLAJmt() != null && getGLAJmt().intValue() < 0) {
			error.addError("JMT: " + "property value less than minimum allowed 0 " + "GLAJmt");
		}

		getJMTDetail();

		// The message is the prefix "JMT: ", the fixed text and the JSON key joined without extra
		// separators, so callers can tell from the trailing key which property failed.
		if (getAnnounceJmt() != null && getAnnounceJmt().intValue() < 0) {
			error.addError("JMT: " + "property value less than minimum allowed 0 " + "announceJmt");
		}

		getCbJmt();

		getClickToInterstitial();

		if (getClientDownloadTime() != null && getClientDownloadTime().intValue() < 0) {
			error.addError("JMT: " + "property value less than minimum allowed 0 " + "clientDownloadTime");
		}

		getClientJmt();

		getGetDocShowTime();

		getGetGPCParametersTime();

		getGetPCParametersTime();

		getInterstitialToJoinOK();

		// Checks joinConfJmt, launchAppJmt and networkLatency each on its own, so two negative
		// fields produce two messages in this order.
		if (getJoinConfJmt() != null && getJoinConfJmt().intValue() < 0) {
			error.addError("JMT: " + "property value less than minimum allowed 0 " + "joinConfJmt");
		}

		if (getLaunchAppJmt() != null && getLaunchAppJmt().intValue() < 0) {
			error.addError("JMT: " + "property value less than minimum allowed 0 " + "launchAppJmt");
		}

		if (getNetworkLatency() != null && getNetworkLatency().intValue() < 0) {
			error.addError("JMT: " + "property value less than minimum allowed 0 " + "networkLatency");
		}

		getPageJmt();

		if (getPingJmt() != null && getPingJmt().intValue() < 0) {
			error.addError("JMT: " + "property value less than minimum allowed 0 " + "pingJmt");
		}

		getPluginJmt();

		getShowInterstitialTime();

		getTotalJmt();

		// A fresh ValidationError is always returned, even when no check added anything, so
		// callers get an object back and never null.
		return error;
	}

	/**
	 * Starts an empty Builder, so every field stays null until a chained call sets it.
	 */
	public static JMT.Builder builder() {
		return new JMT.Builder();
	}

	/**
	 * Seeds a Builder with the values read from copy, so a caller can change a few fields and
	 * build a new instance while copy itself stays unchanged.
	 */
	public static JMT.Builder builder(JMT copy) {
		return new JMT.Builder(copy);
	}

	/**
	 * Private, so outside code cannot call it and goes through builder(); Gson can still use a
	 * no-argument constructor like this one when it deserializes.
	 */
	private JMT() {
	}

	/**
	 * Copies each staged value by reference; the Integer and String values cannot be changed in
	 * place, so later calls on the same builder do not alter this instance.
	 */
	private JMT(JMT.Builder builder) {
		GLAJmt = builder.GLAJmt;
		JMTDetail = builder.JMTDetail;
		announceJmt = builder.announceJmt;
		cbJmt = builder.cbJmt;
		clickToInterstitial = builder.clickToInterstitial;
		clientDownloadTime = builder.clientDownloadTime;
		clientJmt = builder.clientJmt;
		getDocShowTime = builder.getDocShowTime;
		getGPCParametersTime = builder.getGPCParametersTime;
		getPCParametersTime = builder.getPCParametersTime;
		interstitialToJoinOK = builder.interstitialToJoinOK;
		joinConfJmt = builder.joinConfJmt;
		launchAppJmt = builder.launchAppJmt;
		networkLatency = builder.networkLatency;
		pageJmt = builder.pageJmt;
		pingJmt = builder.pingJmt;
		pluginJmt = builder.pluginJmt;
		showInterstitialTime = builder.showInterstitialTime;
		totalJmt = builder.totalJmt;
	}

	/**
	 * With required true, null, empty and whitespace-only text all come back as null; for example,
	 * "  " gives null. With required false, "  " is returned as stored.
	 */
	public String getJMTDetail(boolean required) {
		if (required && (JMTDetail == null || JMTDetail.trim().length() == 0)) {
			return null;
		}
		return JMTDetail;
	}

	/**
	 * Turns null and "" into null but keeps whitespace-only text such as " ", which
	 * getJMTDetail(true) later reports as null anyway.
	 */
	public void setJMTDetail(String value) {
		if (value == null || value.isEmpty()) {
			JMTDetail = null;
		} else {
			JMTDetail = value;
		}
	}

	public Integer getAnnounceJmt() {
		return announceJmt;
	}

	public Integer getAnnounceJmt(boolean required) {
		return (Integer) announceJmt;
	}

	public Integer getCbJmt() {
		return cbJmt;
	}

	public Integer getCbJmt(boolean required) {
		return (Integer) cbJmt;
	}

	public Integer getClickToInterstitial() {
		return clickToInterstitial;
	}

	public Integer getClickToInterstitial(boolean required) {
		return (Integer) clickToInterstitial;
	}

	public Integer getClientDownloadTime() {
		return clientDownloadTime;
	}

	public Integer getClientDownloadTime(boolean required) {
		return (Integer) clientDownloadTime;
	}

	public Integer getClientJmt() {
		return clientJmt;
	}

	public Integer getClientJmt(boolean required) {
		return (Integer) clientJmt;
	}

	public Integer getGLAJmt() {
		return GLAJmt;
	}

	public Integer getGLAJmt(boolean required) {
		return (Integer) GLAJmt;
	}

	public Integer getGetDocShowTime() {
		return getDocShowTime;
	}

	public Integer getGetDocShowTime(boolean required) {
		return (Integer) getDocShowTime;
	}

	public Integer getGetGPCParametersTime() {
		return getGPCParametersTime;
	}

	public Integer getGetGPCParametersTime(boolean required) {
		return (Integer) getGPCParametersTime;
	}

	public Integer getGetPCParametersTime() {
		return getPCParametersTime;
	}

	public Integer getGetPCParametersTime(boolean required) {
		return (Integer) getPCParametersTime;
	}

	public Integer getInterstitialToJoinOK() {
		return interstitialToJoinOK;
	}

	public Integer getInterstitialToJoinOK(boolean required) {
		return (Integer) interstitialToJoinOK;
	}

	public String getJMTDetail() {
		return JMTDetail;
	}

	public Integer getJoinConfJmt() {
		return joinConfJmt;
	}

	public Integer getJoinConfJmt(boolean required) {
		return (Integer) joinConfJmt;
	}

	public Integer getLaunchAppJmt() {
		return launchAppJmt;
	}

	public Integer getLaunchAppJmt(boolean required) {
		return (Integer) launchAppJmt;
	}

	public Integer getNetworkLatency() {
		return networkLatency;
	}

	public Integer getNetworkLatency(boolean required) {
		return (Integer) networkLatency;
	}

	public Integer getPageJmt() {
		return pageJmt;
	}

	public Integer getPageJmt(boolean required) {
		return (Integer) pageJmt;
	}

	public Integer getPingJmt() {
		return pingJmt;
	}

	public Integer getPingJmt(boolean required) {
		return (Integer) pingJmt;
	}

	public Integer getPluginJmt() {
		return pluginJmt;
	}

	public Integer getPluginJmt(boolean required) {
		return (Integer) pluginJmt;
	}

	public Integer getShowInterstitialTime() {
		return showInterstitialTime;
	}

	public Integer getShowInterstitialTime(boolean required) {
		return (Integer) showInterstitialTime;
	}

	public Integer getTotalJmt() {
		return totalJmt;
	}

	public Integer getTotalJmt(boolean required) {
		return (Integer) totalJmt;
	}

	/**
	 * Each setter stores its argument as given, including null to clear the value; none checks the
	 * range, so a negative value is only caught when validate() is called.
	 */
	public void setAnnounceJmt(Integer announceJmt) {
		this.announceJmt = announceJmt;
	}

	public void setCbJmt(Integer cbJmt) {
		this.cbJmt = cbJmt;
	}

	public void setClickToInterstitial(Integer clickToInterstitial) {
		this.clickToInterstitial = clickToInterstitial;
	}

	public void setClientDownloadTime(Integer clientDownloadTime) {
		this.clientDownloadTime = clientDownloadTime;
	}

	public void setClientJmt(Integer clientJmt) {
		this.clientJmt = clientJmt;
	}

	public void setGLAJmt(Integer GLAJmt) {
		this.GLAJmt = GLAJmt;
	}

	public void setGetDocShowTime(Integer getDocShowTime) {
		this.getDocShowTime = getDocShowTime;
	}

	public void setGetGPCParametersTime(Integer getGPCParametersTime) {
		this.getGPCParametersTime = getGPCParametersTime;
	}

	public void setGetPCParametersTime(Integer getPCParametersTime) {
		this.getPCParametersTime = getPCParametersTime;
	}

	public void setInterstitialToJoinOK(Integer interstitialToJoinOK) {
		this.interstitialToJoinOK = interstitialToJoinOK;
	}

	public void setJoinConfJmt(Integer joinConfJmt) {
		this.joinConfJmt = joinConfJmt;
	}

	public void setLaunchAppJmt(Integer launchAppJmt) {
		this.launchAppJmt = launchAppJmt;
	}

	public void setNetworkLatency(Integer networkLatency) {
		this.networkLatency = networkLatency;
	}

	public void setPageJmt(Integer pageJmt) {
		this.pageJmt = pageJmt;
	}

	public void setPingJmt(Integer pingJmt) {
		this.pingJmt = pingJmt;
	}

	public void setPluginJmt(Integer pluginJmt) {
		this.pluginJmt = pluginJmt;
	}

	public void setShowInterstitialTime(Integer showInterstitialTime) {
		this.showInterstitialTime = showInterstitialTime;
	}

	public void setTotalJmt(Integer totalJmt) {
		this.totalJmt = totalJmt;
	}

	/**
	 * Mutable staging object: each chained method stores one value and returns the same builder,
	 * and build() can be called repeatedly to produce separate instances from the current values.
	 */
	public static class Builder {

		private Integer announceJmt;

		private Integer cbJmt;

		private Integer clickToInterstitial;

		private Integer clientDownloadTime;

		private Integer clientJmt;

		private Integer GLAJmt;

		private Integer getDocShowTime;

		private Integer getGPCParametersTime;

		private Integer getPCParametersTime;

		private Integer interstitialToJoinOK;

		private String JMTDetail;

		private Integer joinConfJmt;

		private Integer launchAppJmt;

		private Integer networkLatency;

		private Integer pageJmt;

		private Integer pingJmt;

		private Integer pluginJmt;

		private Integer showInterstitialTime;

		private Integer totalJmt;

		/**
		 * Leaves every field null, the same starting state as JMT.builder().
		 */
		public Builder() {
		}

		/**
		 * Reads through copy's getters, so null fields stay null; copy must not be null, since the
		 * first getter call is made on it.
		 */
		public Builder(JMT copy) {
			this.GLAJmt = copy.getGLAJmt();
			this.JMTDetail = copy.getJMTDetail();
			this.announceJmt = copy.getAnnounceJmt();
			this.cbJmt = copy.getCbJmt();
			this.clickToInterstitial = copy.getClickToInterstitial();
			this.clientDownloadTime = copy.getClientDownloadTime();
			this.clientJmt = copy.getClientJmt();
			this.getDocShowTime = copy.getGetDocShowTime();
			this.getGPCParametersTime = copy.getGetGPCParametersTime();
			this.getPCParametersTime = copy.getGetPCParametersTime();
			this.interstitialToJoinOK = copy.getInterstitialToJoinOK();
			this.joinConfJmt = copy.getJoinConfJmt();
			this.launchAppJmt = copy.getLaunchAppJmt();
			this.networkLatency = copy.getNetworkLatency();
			this.pageJmt = copy.getPageJmt();
			this.pingJmt = copy.getPingJmt();
			this.pluginJmt = copy.getPluginJmt();
			this.showInterstitialTime = copy.getShowInterstitialTime();
			this.totalJmt = copy.getTotalJmt();
		}

		/**
		 * Performs no validation; call validate() on the result to check ranges.
		 */
		public JMT build() {
			return new JMT(this);
		}

		public JMT.Builder GLAJmt(Integer GLAJmt) {
			this.GLAJmt = GLAJmt;
			return this;
		}

		/**
		 * Stores the text unchanged, so "" survives build(); this differs from setJMTDetail, which
		 * turns "" into null.
		 */
		public JMT.Builder JMTDetail(String JMTDetail) {
			this.JMTDetail = JMTDetail;
			return this;
		}

		public JMT.Builder announceJmt(Integer announceJmt) {
			this.announceJmt = announceJmt;
			return this;
		}

		public JMT.Builder cbJmt(Integer cbJmt) {
			this.cbJmt = cbJmt;
			return this;
		}

		public JMT.Builder clickToInterstitial(Integer clickToInterstitial) {
			this.clickToInterstitial = clickToInterstitial;
			return this;
		}

		public JMT.Builder clientDownloadTime(Integer clientDownloadTime) {
			this.clientDownloadTime = clientDownloadTime;
			return this;
		}

		public JMT.Builder clientJmt(Integer clientJmt) {
			this.clientJmt = clientJmt;
			return this;
		}

		/**
		 * These getters let a caller read a staged value before build(); each returns the field
		 * directly.
		 */
		public Integer getAnnounceJmt() {
			return announceJmt;
		}

		public Integer getCbJmt() {
			return cbJmt;
		}

		public Integer getClickToInterstitial() {
			return clickToInterstitial;
		}

		public Integer getClientDownloadTime() {
			return clientDownloadTime;
		}

		public Integer getClientJmt() {
			return clientJmt;
		}

		/**
		 * Although its name starts with "get", this sets the getDocShowTime field and returns the
		 * builder, because the builder method takes the field name; the reader for that field is
		 * getGetDocShowTime().
		 */
		public JMT.Builder getDocShowTime(Integer getDocShowTime) {
			this.getDocShowTime = getDocShowTime;
			return this;
		}

		public Integer getGLAJmt() {
			return GLAJmt;
		}

		/**
		 * Sets getGPCParametersTime and returns the builder; it is read back with
		 * getGetGPCParametersTime().
		 */
		public JMT.Builder getGPCParametersTime(Integer getGPCParametersTime) {
			this.getGPCParametersTime = getGPCParametersTime;
			return this;
		}

		public Integer getGetDocShowTime() {
			return getDocShowTime;
		}

		public Integer getGetGPCParametersTime() {
			return getGPCParametersTime;
		}

		public Integer getGetPCParametersTime() {
			return getPCParametersTime;
		}

		public Integer getInterstitialToJoinOK() {
			return interstitialToJoinOK;
		}

		public String getJMTDetail() {
			return JMTDetail;
		}

		public Integer getJoinConfJmt() {
			return joinConfJmt;
		}

		public Integer getLaunchAppJmt() {
			return launchAppJmt;
		}

		public Integer getNetworkLatency() {
			return networkLatency;
		}

		/**
		 * Sets getPCParametersTime and returns the builder; it is read back with
		 * getGetPCParametersTime().
		 */
		public JMT.Builder getPCParametersTime(Integer getPCParametersTime) {
			this.getPCParametersTime = getPCParametersTime;
			return this;
		}

		public Integer getPageJmt() {
			return pageJmt;
		}

		public Integer getPingJmt() {
			return pingJmt;
		}

		public Integer getPluginJmt() {
			return pluginJmt;
		}

		public Integer getShowInterstitialTime() {
			return showInterstitialTime;
		}

		public Integer getTotalJmt() {
			return totalJmt;
		}

		public JMT.Builder interstitialToJoinOK(Integer interstitialToJoinOK) {
			this.interstitialToJoinOK = interstitialToJoinOK;
			return this;
		}

		public JMT.Builder joinConfJmt(Integer joinConfJmt) {
			this.joinConfJmt = joinConfJmt;
			return this;
		}

		public JMT.Builder launchAppJmt(Integer launchAppJmt) {
			this.launchAppJmt = launchAppJmt;
			return this;
		}

		public JMT.Builder networkLatency(Integer networkLatency) {
			this.networkLatency = networkLatency;
			return this;
		}

		public JMT.Builder pageJmt(Integer pageJmt) {
			this.pageJmt = pageJmt;
			return this;
		}

		public JMT.Builder pingJmt(Integer pingJmt) {
			this.pingJmt = pingJmt;
			return this;
		}

		public JMT.Builder pluginJmt(Integer pluginJmt) {
			this.pluginJmt = pluginJmt;
			return this;
		}

		public JMT.Builder showInterstitialTime(Integer showInterstitialTime) {
			this.showInterstitialTime = showInterstitialTime;
			return this;
		}

		public JMT.Builder totalJmt(Integer totalJmt) {
			this.totalJmt = totalJmt;
			return this;
		}
	}
}
