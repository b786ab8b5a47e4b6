/*
 * Holds the signed-in car-alarm user as Session stores it, serialized by Gson under the field
 * names below.
 */
package com.caralarm.model;

/**
 * The signed-in car-alarm user: the login answer and the credentials it was given for.
 */
public class UsetDTO
{
	public String CorrelationId;
	public int ResultCode;
	public String ErrorMessage;
	public String UserToken;
	public String username;
	public String password;
}
