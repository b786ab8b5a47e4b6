/*
 * Declares the account server's login call as a form-encoded POST whose answer is kept as raw JSON
 * for the caller to read.
 */
package com.rest;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface
{
	/**
	 * 200 with CorrelationId, ResultCode, ErrorMessage and UserToken, or 401 with a "Message".
	 */
	@FormUrlEncoded
	@POST("api/login")
	Call<JsonObject> login(@Field("ApiKey") String apiKey, @Field("Model") String model,
						   @Field("UserName") String username, @Field("Password") String password);
}
