/*
 * Signs a user in to the car-alarm account server and, on success, keeps the answer in Session and
 * moves on to the device list. The screen first shows an optional dealer logo, then waits for the
 * button, which sends the typed name and password through the shared Retrofit client. The answer
 * is parsed as JSON whichever way it comes back, so both the success fields and a refusal's
 * message can be read.
 */
package com.caralarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.caralarm.model.UsetDTO;
import com.gallenex.dilawri.R;
import com.gallenex.dilawri.util.Session;
import com.google.gson.JsonObject;
import com.rest.ApiClient;
import com.rest.ApiInterface;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Car-alarm login with the dealer logo of the extra "img". 200 stores the user in Session and
 * opens the device list; 401 shows the server's "Message".
 */
public class CA_LoginActivity extends Activity
{
	private static final String TAG = "CA_LoginActivity";

	private EditText userName;
	private EditText password;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ca_login);

		// The logo is loaded only when the extra is present and non-empty, so a login opened
		// without it just keeps the layout's default image.
		String logo = getIntent().getStringExtra("img");
		if (logo != null && logo.length() > 0) {
			Picasso.with(this).load(logo).into((ImageView) findViewById(R.id.loginLogo));
		}
		userName = (EditText) findViewById(R.id.loginUser);
		password = (EditText) findViewById(R.id.loginPassword);
		findViewById(R.id.loginButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login(userName.getText().toString(), password.getText().toString());
			}
		});
	}

	private void login(final String uname, final String pass)
	{
		// ApiClient hands out one shared Retrofit whose callbacks run on the main thread, which is
		// why onResponse and onFailure can show toasts and start activities directly.
		ApiInterface apiinterface = ApiClient.getClient().create(ApiInterface.class);
		apiinterface.login("YOUR_API_KEY", Build.MODEL, uname, pass).enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				try {
					// Retrofit fills body() only for 2xx answers, so a 401's JSON has to be read
					// from errorBody(); reading it here lets the 401 branch look up "Message".
					JSONObject result = new JSONObject(response.isSuccessful() ? response.body().toString() : response.errorBody().string());
					// Only 200 and 401 are acted on; any other status is parsed and then dropped
					// with no message to the user.
					if (response.code() == 200) {
						UsetDTO usetDTO = new UsetDTO();
						usetDTO.CorrelationId = result.getString("CorrelationId");
						usetDTO.ResultCode = result.getInt("ResultCode");
						usetDTO.ErrorMessage = result.getString("ErrorMessage");
						usetDTO.UserToken = result.getString("UserToken");
						// The credentials stored are those typed into the form, not values from
						// the server's answer.
						usetDTO.username = uname;
						usetDTO.password = pass;
						Session.GetInstance(CA_LoginActivity.this).setUserDetail(usetDTO);
						startActivity(new Intent(CA_LoginActivity.this, CA_DeviceListActivity.class));
						// Finishing removes the login screen from the back stack, so Back from the
						// device list does not return to it.
						finish();
					} else if (response.code() == 401) {
						Toast.makeText(CA_LoginActivity.this, result.getString("Message"), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					Log.e(TAG, "Bad login answer", e);
				}
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				// Reached when no HTTP answer arrives at all, such as a refused connection; the
				// throwable's message is shown as it is.
				Toast.makeText(CA_LoginActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}
}
