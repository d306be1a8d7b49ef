/*
 * Holds the header shared by the protocol's messages: a two-byte operation code followed by a
 * one-byte message type. A message is either built from a Code and a Type for sending, or read
 * from a ByteArrayReader, where any id with no matching constant becomes null. The protocol
 * version is not read from or written to the bytes; it defaults to 0 and is kept here so
 * subclasses can pass it on and compare against it. toBytes writes the header in the same order
 * the reading constructor consumes it, so the two stay symmetric.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class Message
{
	/**
	 * One-byte kind of message, written right after the code in the header.
	 */
	public enum Type
	{
		REQUEST(                        (byte)0x00),
		RESPONSE(                       (byte)0x01),
		ASYNC_RESPONSE(                 (byte)0x02),
		PUSH(                           (byte)0x03);

		private byte id;

		Type(byte id)
		{
			this.id = id;
		}

		/**
		 * Scans the constants in order and returns the first with a matching id; an id with no
		 * constant, such as 0x04, yields null rather than an exception.
		 */
		private static Type fromId(byte id)
		{
			for (Type type : Type.values())
			{
				if(type.id == id)
					return type;
			}
			return null;
		}

		public byte getId()
		{
			return id;
		}
	}


	/**
	 * Two-byte operation code sent first in the header. Ids must stay unique because fromId
	 * returns the first match in declaration order. The largest, 0xF36, fits the unsigned short
	 * the header uses.
	 */
	public enum Code
	{
		//DEVICE
        GET_DEVICE_INFO(                0),
        GET_ACCESS_POINTS(              1),
        SET_ACCESS_POINT_ID(            2),
        GET_ACCESS_POINT_INFO(          3),
        CONFIGURE_BROKER(               4),
        GET_AVAILABLE_WIFIS(            5),
        CONFIGURE_WIFI(                 6),
        GET_ALL_WHITELIST(              7),
        CONFIGURE_NETWORK(              8),
        SELECT_NETWORK_MODE(            9),
        SET_ACCESS_POINT_INSTALLED(     10),
        SET_ACCESS_POINT_REINSTALLED(		12),

        //ACCESSPOINT
        CLEAR_DEVICE_CHANNELS(          0xF0A),

        GET_STATUS(                     0xF1),
        GET_REAL_TIME_STATUS(            0xFE),
        SET_PARAMETER(                  0xF2),
        GET_PARAMETER(                  0xF3),
        GET_ALL_PARAMETERS(             0xF8),
        GET_NOTIFICATIONS(              0xF4),
		GET_NOTIFICATIONS_ERROR(        0xB4),
		GET_NOTIFICATIONS_ALARM(        0xD4),
		GET_NOTIFICATIONS_INFO(         0xC4),
        GET_NETWORK_STATUS(             0xF5),

        NOTIFY_DEVICE_SOFTWARE_UPDATE(          0xF6),
        NOTIFY_ACCESS_POINT_SOFTWARE_UPDATE(    0xF7),

        SET_PASSWORD(                   0xF9),
        SET_COMMAND(                    0xFA),
        ADD_WHITELIST_ITEM(             0xFB),
        REMOVE_WHITELIST_ITEM(          0xFC),
        SET_LIVE(                       0xFD),

        //NEGOTIATION
        NOTIFY_NWTWORK_CONNECTION_CHANGED(  0xF02),
        NOTIFY_MQTT_CONNECTION_CHANGED(     0xF03),
        ADD_ME(                             0xF00),
        ADD_ME_WITH_OTK(                    0xF0F),
        WHO_AM_I(                           0xF01),


        SET_DATE_TIME(                              11),
        SET_APN_INFO(                               0xF04),
        GET_APN_INFO(                               0xF06),
        GET_BROKER_CONFIGURATION(                   0xF07),
        GET_BUS2EASY_AND_INTERCOMS(                 0xF08),
        GET_MAC_ADDRESSES(                          0xF05),
        SET_PARAMETERS(                             0xF0),

        GET_MOBILE_INFO(                            0xF09),

        GET_DEVICE_STATUS(									0xF0B),
        NOTIFY_FRAME_REQUEST(								0xF0C),
		SET_ACCESS_POINT_INSTALLED_WITH_ID(					26),
		GET_DEVICE_SPECIAL_KEY(								0xF0E),

		FORCE_SIM_EXP(										0xF0D),

		SET_MONITORING_CFG(									0xF1A),
		PUSH_MONITORING(									0xF1B),
		SET_TIMEBAND(										0xF1C),
		SET_TIMEBAND_JOLLY_PERIOD(							0xF1D),
		RADIO_INFO(											0xF1E),
		GET_RADIO_RTX(										0xF1F),
		SET_RADIO_RTX(										0xF20),
		SET_RADIO_CONFIG(									0xF21),
		CLEAR_RADIO(										0xE0A),

		//END USER INSTALLATION
		ADD_MY_TOKEN(										0xF22),
		ARE_YOU_READY(										0xF23),
		INVALIDATE_MOBILE_CONNECTION(						0xF24),
		SETUP_MOBILE_CONNECTION(							0xF25),
		GET_ACCESS_POINT_EXTENDED_INFO(						0xF26),
		SAVE_NETWORK(										0xF27),
		SET_AS_INSTALLED(									0xF28),
		UPDATE_TO_SPECIAL_KEY(								0xF29),
		UPDATE_SPECIAL_KEY_INITIAL(							0xF2A),
		UPDATE_SPECIAL_KEY_CHALLENGE(						0xF2B),
		UPDATE_SPECIAL_KEY_CANDIDATE(						0xF2C),
		UPDATE_SPECIAL_KEY_SUCCESS(							0xF2D),
		CLEAR_WIFI_CREDENTIALS(								0xF2E),
		SET_WIFI_CREDENTIALS(								0xF2F),
		GET_WIFI_NETWORKS(									0xF30),
		GET_MOBILE_NETWORK_STATUS(							0xF31),
		GET_WIFI_NETWORK_STATUS(							0xF32),
		GET_RADIO_INFO(										0xF33),
		SET_COMMAND_SET_MESSAGE(							0xF34),
		UPDATE_DEVICE_INFO(									0xF35),
		GET_PIN_CODE_STATUS(								0xF36);

        private int id;

        Code(int id)
		{
			this.id = id;
		}

		/**
		 * Linear scan over every constant; an id with no constant, such as 13, returns null, so
		 * any caller that switches on the result must handle null first.
		 */
		public static Code fromId(int id)
		{
			for(Code code : Code.values())
			{
				if(code.id == id)
					return code;
			}
			return null;
		}

		public int getId()
		{
			return id;
		}
	}




	/**
	 * Protected so subclasses can read and replace them; either may be null after parsing bytes
	 * with an unknown id.
	 */
	protected Code code;
	protected Type type;
	/**
	 * Only setProtocolVersion changes this; until then it is 0.
	 */
	private int protocolVersion;


	/**
	 * Reading order matters: two bytes for the code as an unsigned short, then one byte for the
	 * type, leaving the reader just after the three header bytes for a subclass to continue from.
	 */
	public Message(ByteArrayReader in)
	{
		code = Code.fromId(in.readUnsignedShort());
		type = Type.fromId(in.readByte());
	}

	public Message(Code code, Type type)
	{
		this.code = code;
		this.type = type;
	}

    /**
     * A null version is stored as 0, so an unset version is never greater than any non-negative
     * value.
     */
    public void setProtocolVersion(Integer protocolVersion)
	{
		this.protocolVersion = (protocolVersion == null) ? 0 : protocolVersion;
	}

	/*
	 * Getters
	 * */
	public Code getCode()
	{
		return code;
	}

	public int getProtocolVersion()
	{
		return protocolVersion;
	}

	public Type getType()
	{
		return type;
	}

	/**
	 * Strict comparison: with version 2, a call with 2 returns false and a call with 1 returns
	 * true.
	 */
	public boolean isProtocolVersionGreater(int compareValue)
	{
		return (this.protocolVersion > compareValue);
	}

	/**
	 * Whether no more messages follow for the same request.
	 */
	public boolean isLast()
	{
		// The base class reports every message as final.
		return true;
	}

	/**
	 * The header alone: the code as an unsigned short, then the type byte.
	 */
	public byte[] toBytes() throws UnsupportedEncodingException
	{
		// Both code and type must be set, otherwise getId throws NullPointerException; for example
		// a GET_STATUS request writes the id 0xF1 in two bytes and then the type byte 0x00.
		ByteArray out = new ByteArray();
		out.addShort(code.getId());
		out.add(type.getId());
		return out.toBytes();
	}

	/**
	 * Replaces the code chosen at construction or found while parsing; toBytes uses whatever value
	 * is set at call time.
	 */
	public void setCode(Code code)
	{
		this.code = code;
	}

	public void setType(Type type)
	{
		this.type = type;
	}
}
