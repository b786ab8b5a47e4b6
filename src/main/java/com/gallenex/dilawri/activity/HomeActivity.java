/*
 * Shows a dealer home screen. It downloads a dealer configuration JSON, copies its values into
 * static fields, and builds a side drawer and a list of feature rows from whichever values are
 * non-empty. onCreate first requires Bluetooth; if Bluetooth is off, setup waits, and
 * onActivityResult relaunches the screen once it is on. When online, a Volley GET hands the
 * response to CallResponce, whose GetContacts task parses it off the main thread and then calls
 * createDynamicListView. Drawer taps set a shared group of current-department fields that the
 * call, website, mail and hours actions read later, and the same parse can start beacon ranging
 * that raises a local notification near a configured beacon.
 */
package com.gallenex.dilawri.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.caralarm.CA_DeviceListActivity;
import com.caralarm.CA_LoginActivity;
import com.caralarm.model.UsetDTO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.navdrawer.SimpleSideDrawer;
import com.gallenex.dilawri.R;
import com.gallenex.dilawri.model.BeaconData;
import com.gallenex.dilawri.util.AppData;
import com.gallenex.dilawri.util.ConnectionDetector;
import com.gallenex.dilawri.util.GPSTracker;
import com.gallenex.dilawri.util.MarshMallowPermission;
import com.gallenex.dilawri.util.Session;
import com.gallenex.dilawri.util.Utility;
import com.rest.ApiClient;
import com.rest.ApiInterface;
import com.squareup.picasso.Picasso;
import com.urbanairship.Logger;
import com.urbanairship.UAirship;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import percent.support.PercentLinearLayout;

import retrofit2.Call;
import retrofit2.Callback;

import server.HttpRequestVolley;

/**
 * Implements BeaconConsumer and RangeNotifier so that the beacon manager bound in
 * getBeaconDataApiCall can call back into onBeaconServiceConnect and didRangeBeaconsInRegion. The
 * public static dealer fields belong to the class, not to an instance. A relaunched screen in the
 * same process therefore starts from the last parsed values until a new parse overwrites them.
 */
public class HomeActivity extends Activity  implements BeaconConsumer, RangeNotifier
{
	/**
	 * Dealer values that GetContacts fills from config.dealerInfo. Fields given "" here can be
	 * checked with length() before any parse, as happens on the offline path through
	 * createDynamicListView. Fields left without an initializer stay null until a parse assigns
	 * them.
	 */
	public static String dealerName;
	public static String kSavingsCard;
	/**
	 * Feature switch: createDynamicListView adds the rewards row only when this equals "1". The
	 * offline branch of onCreate sets it to "0" before building the list.
	 */
	public static String NCTRewards = "";
	/**
	 * Compared with "1" in createDynamicListView to decide whether the alarm row, code 11, is
	 * added.
	 */
	public static String alarmEnabled = "";
	public static String dealerTagLine;
	public static String dealerMainPhone = "";
	public static String dealerMainEmail = "";
	public static String dealerAboutText;

	public static   String dealerState;
	public static  String dealerMainFax;
	public static   String dealerWebsite = "";
	public static   String dealerContactURL;
	public static  String dealerAppointmentURL = "";
	public static  String dealerTestimonialURL;
	public static   String dealerReputationURL;
	public static String dealerHistoryURL;
	public static   String dealerEmploymentURL;
	public static   String dealerNewsletterURL;
	public static   String dealerBlogURL;
	public static  String dealerFacebookURL = "";
	public static   String dealerTwitterURL;
	public static  String dealerDealerRaterURL;
	public static  String dealerGooglePlusURL;
	public static   String dealerYelpURL;
	public static  String dealerYouTubeURL;
	public static  String dealerEbayURL;
	public static  String dealerKBBURL;
	public static  String dealerFinancialURL;
	public static  String dealerBenefitsURL;

	public static  String dealerCarWashDays;
	public static   String dealerCarWashHours;
	public static   String dealerCarWashPhone;

	public static String dealerStreet;
	public static  String dealerCity;
	public static   String dealerZip;

	public static  String dealerNewSalesPhone = "";
	public static  String dealerNewSalesURL = "";
	public static  String dealerNewSalesEmail = "";
	public static  String dealerNewSalesInventoryURL = "";
	public static String dealerNewSalesSpecialsURL = "";
	public static String dealerNewSalesDays;
	public static String dealerNewSalesHours = "";

	public static   String dealerPreOwnedSalesPhone = "";
	public static  String dealerPreOwnedSalesURL = "";
	public static  String dealerPreOwnedSalesEmail = "";
	public static  String dealerPreOwnedSalesInventoryURL;
	public static  String dealerPreOwnedSalesSpecialsURL;
	public static  String dealerPreOwnedSalesDays;
	public static  String dealerPreOwnedSalesHours = "";

	public static  String dealerServicePhone = "";
	public static  String dealerServiceURL = "";
	public static  String dealerServiceEmail = "";
	public static   String dealerServiceSpecialsURL;
	public static  String dealerServiceDays;
	public static String dealerServiceHours = "";

	public static  String dealerPartsPhone = "";
	public static    String dealerPartsURL = "";
	public static   String dealerPartsEmail = "";
	public static  String dealerPartsSpecialsURL;
	public static  String dealerPartsDays;
	public static  String dealerPartsHours = "";

	public static  String dealerCollisionCenterPhone = "";
	public static   String dealerCollisionCenterURL = "";
	public static   String dealerCollisionCenterEmail = "";
	public static   String dealerCollisionCenterSpecialsURL;
	public static String dealerCollisionCenterDays;
	public static String dealerCollisionCenterHours;

	public static  String dealerFinancePhone = "";
	public static  String dealerFinanceURL = "";
	public  static String dealerFinanceEmail = "";
	public static  String dealerFinanceSpecialsURL;
	public static   String dealerFinanceDays;
	public static  String dealerFinanceHours = "";
	/**
	 * When this is empty, the rewards row opens RewardsActivity inside the app. Otherwise it opens
	 * this address in a browser.
	 */
	public static  String dealerRewardsURL = "";
	/**
	 * A non-empty value shows the rlthree5 drawer row on the main view and adds the roadside list
	 * row, code 5.
	 */
	public static  String dealerRoadsideAssistance = "";

	/**
	 * Of these feeds, only dealerBlogRSS and dealerManufacturerNewsRSS are tested by
	 * createDynamicListView, to show drawer rows and the NEWS row. The news screens themselves are
	 * opened with the local asset pages below.
	 */
	public static   String dealerRSS;
	public static   String dealerNewsRSS;
	public static   String dealerBlogRSS = "";
	public static   String dealerManufacturerNewsRSS = "";



	/**
	 * Image addresses from config.dealerImages, loaded by LoadImages. Unlike the dealerInfo
	 * fields, a key missing from a later config keeps the previously parsed address rather than
	 * clearing it.
	 */
	public static  String backgroundImage;
	public static  String loadingImage;
	public static  String headerImage;
	public static  String cardImage;
	public static  String logo;
	public static   String dealerImages;
	/**
	 * Opened as a URL by the program features row, code 0. That row is added only when this value
	 * is non-empty.
	 */
	public static  String dealerOverview = "";

	/**
	 * Raw config.financialLinks array. Its entries are also copied into linkTitle and linkURL
	 * during the parse.
	 */
	public static JSONArray financialLinksArray;
	/**
	 * Config address. onCreate replaces it with the URL carried by the AppData extra before the
	 * request is built. Because the field is static, the replaced value is kept for later
	 * instances in the same process.
	 */
	private static String url = "https://app-config.example/apps/app-config/DemoDealer.json";
	/**
	 * A non-empty value adds the member mall row, code 13, which opens this address in a browser.
	 */
	public static String MemberMallURL = "";
	/**
	 * A non-empty value shows drawer row rlfive5, makes both owner-link drawer taps act, and adds
	 * list row code 12.
	 */
	public static String dealerOwnersURL = "";
	public static String enablemall;
	/**
	 * Local asset page handed to RssScreen by the dealer news drawer entry and by the NEWS list
	 * row. manfactNews_Url is the manufacturer news counterpart used by ManufacturerNewsClick.
	 */
	String dealerNews_Url = "file:///android_asset/www/dealerNews.html" ;
	String manfactNews_Url = "file:///android_asset/www/manfactNews.html" ;

	private String TAG = "HOME ACITIVITY";

	private ListView lv;

	/**
	 * Parallel lists: index i of TITLE, DESC and ICON together describe list row i. DESC holds the
	 * action code that the item click listener matches, so all three must grow together or rows
	 * and actions fall out of step.
	 */
	ArrayList<String> TITLE = new ArrayList<String>();
	ArrayList<String> DESC = new ArrayList<String>();
	ArrayList<Integer> ICON = new ArrayList<Integer>();
	/**
	 * Set to true in onPostExecute once parsed data has been applied to the screen.
	 */
	boolean getData = false;

	/**
	 * Progress dialog shown while the config request runs. It is closed either by the Volley error
	 * listener or by GetContacts.onPostExecute.
	 */
	private ProgressDialog pDialog;
	ArrayList<HashMap<String, String>> contactList;

	ConnectionDetector cd;

	Boolean isInternetPresent = false;

	TextView CallOurMainNumber,DealerNews,SocialMedia,FinancialLinks, HondaOwnersLink,AboutUs,DepartmentHours;
	TextView Parts,CollisionCenter,Finance,Dashboard,ManufacturerNews;
	TextView RoadsideAssistance,VisitOurWebsite,SendUsFeedback, GetDirection,NewSales,PreOwnedSales,Services,Main;
	ImageView CallOurMainNumberImg,VisitOurWebsiteImg,GetDirectionImg,RoadsideAssistanceImg,SendUsFeedbackImg,NewSalesImg,PreOwnedSalesImg,ServicesImg,MainImg;
	ImageView PartsImg,CollisionCenterImg,FinanceImg,DashboardImg,ManufacturerNewsImg;
	ImageView DealerNewsImg,SocialMediaImg,FinancialLinksImg, HondaOwnersLinkImg,AboutUsImg,DepartmentHoursImg;
	SimpleSideDrawer slide_me;
	TextView left_menu_title;
	/**
	 * Current-department state. DashboardClick, the department click methods, the helloworld tap
	 * and the end of the parse reassign these fields. CALL reads call_the_number, the website
	 * entries read visit_our_website, the feedback entries read email_the_email, and
	 * DepartmentHoursClick reads departments_hours.
	 */
	String call_the_number;
	String visit_our_website;
	String email_the_email;
	String send_us_feedback;
	String departments_hours;
	TextView t,taglineText;

	/**
	 * Parallel lists of financial link titles and addresses, appended during the parse.
	 * createDynamicListView checks only the first title when deciding whether financial links
	 * appear.
	 */
	ArrayList<String> linkTitle = new ArrayList<String>();
	ArrayList<String> linkURL = new ArrayList<String>();

	ImageView homeActivity_logo,homeActivityMain_background,leftHeader,backimgview;
	ImageView direction,directionTwo,directionThree;


	/**
	 * Contact button groups under the tagline. createDynamicListView makes at most one of the
	 * three visible, depending on which of the main phone and main email are set.
	 */
	PercentLinearLayout threeOption;
	PercentLinearLayout twoOptionCall,twoOptionEmail;
	ImageView twoOptionEmailEmail,twoOptionCallCall,threeOptionCall;
	ImageView threeOptionMail;

	TextView ChangeBrandBtn;

	/**
	 * The "config" object taken from the response in doInBackground.
	 */
	JSONObject contacts = null;
	/**
	 * Device position read once in onCreate through GPSTracker. It is the start point of the
	 * direction link and part of the code 7 map address.
	 */
	double lati;
	double longi;
	/**
	 * Beacon notification gate. checkDistance clears it after its first call to
	 * getNotificationText, so one instance of this activity looks up a notification at most once.
	 */
	boolean flag = true;
	/**
	 * Request code of the Bluetooth prompt launched from onCreate. onActivityResult either
	 * relaunches or finishes the screen on this code.
	 */
	private int REQUEST_ENABLE_BT = 6050;
	/**
	 * Stays null unless the config enables beacons. onDestroy unbinds it only when it has been
	 * set.
	 */
	private BeaconManager mBeaconManager;
	private Context mContext;
	/**
	 * Application object holding beaconData. It is shared between getBeaconDataApiCall, which
	 * fills it, and the beacon callbacks, which read it.
	 */
	private MyApp controller;
	/**
	 * Maps the appConfig JSON onto BeaconData in getBeaconDataApiCall.
	 */
	private Gson gson;

	/**
	 * Sets the layout first, then does one of two things. If Bluetooth is off, it asks to enable
	 * it and does nothing more, so no views are looked up and no listeners are set. If Bluetooth
	 * is on, it wires every view and starts the config download. In the first case,
	 * onActivityResult restarts this activity on acceptance or closes it on refusal.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mContext =  this;
		gson = new Gson();
		controller = (MyApp)mContext.getApplicationContext();

		// Asks for coarse location when it is not yet granted. It does not wait for the answer
		// before continuing.
		MarshMallowPermission marshMallowPermission = new MarshMallowPermission(this);
		if (!marshMallowPermission.isPermissionForACCESS_COARSE_LOCATION()) {
			marshMallowPermission.requestPermissionForACCESS_COARSE_LOCATION();
		}

		if (!Utility.isBluetoothEnable(mContext)) {
			Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
		} else {
			GPSTracker gpsTracker = new GPSTracker(this);
			lati = gpsTracker.getLatitude();
			longi = gpsTracker.getLongitude();
			// Precondition: the launching intent must carry an AppData under the key "data". Its
			// URL replaces the static config address that the request below uses.
			url = ((AppData) getIntent().getSerializableExtra("data")).getURL();

			// Font loaded from the app assets and applied to the helloworld view, which acts as
			// the drawer opener further down.
			Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");

			threeOption = (PercentLinearLayout) findViewById(R.id.threeOption);
			twoOptionCall = (PercentLinearLayout) findViewById(R.id.twoOptionCall);
			twoOptionEmail = (PercentLinearLayout) findViewById(R.id.twoOptionEmail);
			ChangeBrandBtn = (TextView) findViewById(R.id.ChangeBrandBtn);
			// The brand switch button starts hidden, although its click listener is still attached
			// below.
			ChangeBrandBtn.setVisibility(View.GONE);
			ChangeBrandBtn.setEnabled(true);

			taglineText = (TextView) findViewById(R.id.firtText_homeActivity);

			t = (TextView) findViewById(R.id.helloworld);
			t.setTypeface(font);
			// The drawer wraps this activity and inflates left_menu behind the content. Drawer
			// views are therefore looked up through slide_me rather than through the activity.
			slide_me = new SimpleSideDrawer(HomeActivity.this);
			slide_me.setLeftBehindContentView(R.layout.left_menu);

			homeActivityMain_background = (ImageView) findViewById(R.id.homeActivityMain_background);
			homeActivity_logo = (ImageView) findViewById(R.id.homeActivity_logo);
			leftHeader = (ImageView) slide_me.findViewById(R.id.leftHeader);
			backimgview = (ImageView) slide_me.findViewById(R.id.backimgview);
			// Group rl55 starts hidden. createDynamicListView shows it when any of its rows has
			// content.
			slide_me.findViewById(R.id.rl55).setVisibility(View.GONE);

			twoOptionCallCall = (ImageView) findViewById(R.id.twoOptionCallCall);
			threeOptionCall = (ImageView) findViewById(R.id.threeOptionCall);
			threeOptionMail = (ImageView) findViewById(R.id.threeOptionMail);
			twoOptionEmailEmail = (ImageView) findViewById(R.id.twoOptionEmailEmail);

			directionThree = (ImageView) findViewById(R.id.getDirectionMain1);
			directionTwo = (ImageView) findViewById(R.id.getDirectionMain);
			direction = (ImageView) findViewById(R.id.getDirectionMain2);

			// All three direction buttons start hidden.
			directionThree.setVisibility(View.GONE);
			directionTwo.setVisibility(View.GONE);
			direction.setVisibility(View.GONE);

			left_menu_title = (TextView) slide_me.findViewById(R.id.left_menu_address);
			// Opens dealerContactURL in a viewer. The value comes from the parse, and it is ""
			// when the key was missing or null.
			slide_me.findViewById(R.id.rlthree22).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String url = dealerContactURL;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}
			});

			// Direct-dial button for the main number. Without CALL_PHONE it requests the
			// permission and stops, and onRequestPermissionsResult dials dealerMainPhone on a
			// grant. With the permission it dials at once, with no confirm dialog, unlike the
			// drawer's call entry.
			twoOptionCallCall.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dealerMainPhone));
					if (ActivityCompat.checkSelfPermission(HomeActivity.this, android.Manifest.permission.CALL_PHONE)
							!= PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(HomeActivity.this,
								new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST);
						return;
					} else {
						startActivity(i);
					}
				}
			});
			// Same permission-then-dial flow as the two-option call button, for the three-option
			// layout.
			threeOptionCall.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dealerMainPhone));
					if (ActivityCompat.checkSelfPermission(HomeActivity.this, android.Manifest.permission.CALL_PHONE)
							!= PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(HomeActivity.this,
								new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST);
						return;
					} else {
						startActivity(i);
					}
				}
			});
			// Intent.setType clears any data set before it, so the mailto URI set on the line
			// above is dropped, and the recipient reaches the mail app only through EXTRA_EMAIL.
			// When no mail app can take the chooser, the exception is caught and a toast is shown.
			twoOptionEmail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent emailIntent = new Intent(Intent.ACTION_SEND);
					emailIntent.setData(Uri.parse("mailto:"));
					emailIntent.setType("text/plain");
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{dealerMainEmail});
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
					emailIntent.putExtra(Intent.EXTRA_TEXT, "");

					try {
						startActivity(Intent.createChooser(emailIntent, "Send mail..."));
					} catch (ActivityNotFoundException ex) {
						Toast.makeText(HomeActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();

					}
				}
			});
			// Builds a mailto URI with an empty subject and body for the main dealer address.
			// ACTION_SENDTO then lets the user pick a mail app through a chooser.
			threeOptionMail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Uri uri = Uri.parse("mailto:" + dealerMainEmail + "?subject=" + "" + "&body=" + "");
					Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
					emailIntent.setData(uri);
					startActivity(Intent.createChooser(emailIntent, "Send email"));
				}
			});

			// Finishing right after starting the brand screen removes this screen from the back
			// stack, so Back does not return to it.
			ChangeBrandBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Intent intent = new Intent(HomeActivity.this, BrandSelectScreen.class);
					startActivity(intent);
					finish();
				}
			});
			// Asks before leaving for a maps page. The start point is the GPS position read in
			// onCreate, and the destination is the fixed coordinate pair written into the URL.
			direction.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
					builder.setTitle("Directions");
					builder.setMessage("This will open your map\n application, are you sure\n want to exit?")
							.setCancelable(false)
							.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {

									Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
											Uri.parse("http://maps.google.com/maps?saddr=" +lati+","+ longi + "&daddr=" + 33.076612 + "," + -89.591719));
									startActivity(intent);
								}
							})
							.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {

									dialog.cancel();
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
				}
			});

			// The navigation target is the drawer address text that onPostExecute fills, so before
			// the parse finishes it uses whatever text the layout holds. The maps package is set
			// on the intent, and a failure to start it is caught and printed.
			directionThree.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
					builder.setTitle("Directions");
					builder.setMessage("This will open your map\n application, are you sure\n want to exit?")
							.setCancelable(false)
							.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {

									try {
										Uri gmmIntentUri = Uri.parse("google.navigation:q=" + left_menu_title.getText().toString() + "&mode=d");
										Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
										mapIntent.setPackage("com.google.android.apps.maps");
										startActivity(mapIntent);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							})
							.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {

									dialog.cancel();
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
				}
			});

			// Same confirm-and-navigate flow as directionThree and GetDirectionClick.
			directionTwo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
					builder.setTitle("Directions");
					builder.setMessage("This will open your map\n application, are you sure\n want to exit?")
							.setCancelable(false)
							.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {

									try {
										Uri gmmIntentUri = Uri.parse("google.navigation:q=" + left_menu_title.getText().toString() + "&mode=d");
										Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
										mapIntent.setPackage("com.google.android.apps.maps");
										startActivity(mapIntent);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							})
							.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {

									dialog.cancel();
								}
							});
					AlertDialog alert = builder.create();
					alert.show();
				}
			});

			// Drawer text entries. Each one is paired with an icon below, and both share the same
			// action.
			Dashboard = (TextView) slide_me.findViewById(R.id.dashboard);
			CallOurMainNumber = (TextView) slide_me.findViewById(R.id.callOurNumber);
			VisitOurWebsite = (TextView) slide_me.findViewById(R.id.visitOurWebsite);
			GetDirection = (TextView) slide_me.findViewById(R.id.getDirection);
			RoadsideAssistance = (TextView) slide_me.findViewById(R.id.roadSideAssistance);
			SendUsFeedback = (TextView) slide_me.findViewById(R.id.sendUsFeedback);
			NewSales = (TextView) slide_me.findViewById(R.id.newSales);
			PreOwnedSales = (TextView) slide_me.findViewById(R.id.preOwnedSales);
			Services = (TextView) slide_me.findViewById(R.id.service);
			Parts = (TextView) slide_me.findViewById(R.id.parts);
			CollisionCenter = (TextView) slide_me.findViewById(R.id.collisionCenter);
			Finance = (TextView) slide_me.findViewById(R.id.finance);
			DealerNews = (TextView) slide_me.findViewById(R.id.dealerNews);
			ManufacturerNews = (TextView) slide_me.findViewById(R.id.manufactureNews);
			SocialMedia = (TextView) slide_me.findViewById(R.id.socialMedia);
			FinancialLinks = (TextView) slide_me.findViewById(R.id.financialLinks);
			HondaOwnersLink = (TextView) slide_me.findViewById(R.id.hondaOwnerLink);
			AboutUs = (TextView) slide_me.findViewById(R.id.aboutUs);
			DepartmentHours = (TextView) slide_me.findViewById(R.id.department_hours);

			//image view//
			DashboardImg = (ImageView) slide_me.findViewById(R.id.dashboardImg);
			CallOurMainNumberImg = (ImageView) slide_me.findViewById(R.id.callOurNumberImg);
			VisitOurWebsiteImg = (ImageView) slide_me.findViewById(R.id.visitOurWebsiteImg);
			GetDirectionImg = (ImageView) slide_me.findViewById(R.id.getDirectionImg);
			RoadsideAssistanceImg = (ImageView) slide_me.findViewById(R.id.roadSideAssistanceImg);
			SendUsFeedbackImg = (ImageView) slide_me.findViewById(R.id.sendUsFeedbackImg);
			NewSalesImg = (ImageView) slide_me.findViewById(R.id.newSalesImg);
			PreOwnedSalesImg = (ImageView) slide_me.findViewById(R.id.preOwnedSalesImg);
			ServicesImg = (ImageView) slide_me.findViewById(R.id.serviceImg);
			PartsImg = (ImageView) slide_me.findViewById(R.id.partsImg);
			CollisionCenterImg = (ImageView) slide_me.findViewById(R.id.collisionCenterImg);
			FinanceImg = (ImageView) slide_me.findViewById(R.id.financeImg);
			DealerNewsImg = (ImageView) slide_me.findViewById(R.id.dealerNewsImg);
			ManufacturerNewsImg = (ImageView) slide_me.findViewById(R.id.manufactureNewsImg);
			SocialMediaImg = (ImageView) slide_me.findViewById(R.id.socialMediaImg);
			FinancialLinksImg = (ImageView) slide_me.findViewById(R.id.financialLinksImg);
			HondaOwnersLinkImg = (ImageView) slide_me.findViewById(R.id.hondaOwnerLinkImg);
			AboutUsImg = (ImageView) slide_me.findViewById(R.id.aboutUsImg);
			DepartmentHoursImg = (ImageView) slide_me.findViewById(R.id.department_hoursImg);


			// The text and icon of each drawer entry call one shared method, so both taps behave
			// the same when that method changes.
			Dashboard.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					DashboardClick();
				}
			});
			DashboardImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					DashboardClick();
				}
			});


			CallOurMainNumber.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					CallOurMainNumberClick();
				}
			});
			CallOurMainNumberImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					CallOurMainNumberClick();
				}
			});


			// Opens the website of the department last selected, because the department click
			// methods reassign visit_our_website.
			VisitOurWebsite.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String url = visit_our_website;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}
			});
			VisitOurWebsiteImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					String url = visit_our_website;
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}
			});


			GetDirection.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GetDirectionClick();
				}
			});

			GetDirectionImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GetDirectionClick();
				}
			});

			// Opens the roadside screen without passing any values. That screen reads whatever it
			// needs itself.
			RoadsideAssistance.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Intent intent = new Intent(HomeActivity.this, RoadsideScreen.class);
					startActivity(intent);
				}
			});

			RoadsideAssistanceImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(HomeActivity.this, RoadsideScreen.class);
					startActivity(intent);
				}
			});

			// Mails email_the_email, the address of the department last selected, which need not
			// be the main dealer address. Subject and body are left empty.
			SendUsFeedback.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Uri uri = Uri.parse("mailto:" + email_the_email + "?subject=" + "" + "&body=" + "");
					Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
					emailIntent.setData(uri);
					startActivity(Intent.createChooser(emailIntent, "Send email"));

				}
			});
			SendUsFeedbackImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Uri uri = Uri.parse("mailto:" + email_the_email + "?subject=" + "" + "&body=" + "");
					Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
					emailIntent.setData(uri);
					startActivity(Intent.createChooser(emailIntent, "Send email"));

				}
			});


			NewSales.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SalesClick();
				}
			});
			NewSalesImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SalesClick();
				}
			});


			PreOwnedSales.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PreOwnedSalesClick();
				}
			});
			PreOwnedSalesImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PreOwnedSalesClick();
				}
			});

			Services.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ServiceClick();
				}
			});
			ServicesImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ServiceClick();
				}
			});


			Parts.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PartsClick();
				}
			});
			PartsImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					PartsClick();
				}
			});


			CollisionCenter.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CollisionClick();
				}
			});
			CollisionCenterImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CollisionClick();
				}
			});


			Finance.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					FinanceClick();
				}
			});
			FinanceImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					FinanceClick();
				}
			});


			DealerNews.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DealerNewsClick();
				}
			});
			DealerNewsImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DealerNewsClick();
				}
			});


			ManufacturerNews.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ManufacturerNewsClick();
				}
			});
			ManufacturerNewsImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ManufacturerNewsClick();
				}
			});


			SocialMedia.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SocialMediaClick();
				}
			});

			SocialMediaImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SocialMediaClick();
				}
			});


			// Opens the financial links screen. The lists it shows are filled by the parse, not
			// passed here.
			FinancialLinks.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(HomeActivity.this, FinanciallinksScreen.class);
					startActivity(intent);
				}
			});
			FinancialLinksImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(HomeActivity.this, FinanciallinksScreen.class);
					startActivity(intent);
				}
			});


			// Does nothing while dealerOwnersURL is empty, so the entry stays inert until a config
			// with that key has been parsed.
			HondaOwnersLink.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (dealerOwnersURL.length() > 0) {


						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(dealerOwnersURL));
						startActivity(i);
					}
				}
			});
			HondaOwnersLinkImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (dealerOwnersURL.length() > 0) {

						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(dealerOwnersURL));
						startActivity(i);
					}
				}
			});


			AboutUs.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AboutUsClick();
				}
			});
			AboutUsImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AboutUsClick();
				}
			});


			DepartmentHours.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DepartmentHoursClick();
				}
			});
			DepartmentHoursImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DepartmentHoursClick();
				}
			});


			contactList = new ArrayList<HashMap<String, String>>();

			// Connectivity is checked only once. With no connection, the list is built from the
			// static defaults plus any values left from an earlier parse in this process, with
			// rewards forced off.
			cd = new ConnectionDetector(getApplicationContext());
			isInternetPresent = cd.isConnectingToInternet();
			if (isInternetPresent) {
				try {
					// The dialog cannot be cancelled by the user. It stays up until the error
					// listener or onPostExecute closes it.
					pDialog = new ProgressDialog(HomeActivity.this);
					pDialog.setMessage("Please wait...");
					pDialog.setCancelable(false);
					pDialog.show();

					// GET request with an empty JSON object passed as the body argument. The
					// success listener runs on the main thread and passes the object to
					// CallResponce, which starts the background parse.
					JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(), new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject jsonObject) {
							CallResponce(jsonObject);
						}
					}, new Response.ErrorListener() {
						// On error, only a toast is shown and the dialog cancelled.
						// createDynamicListView is not called, so the list stays empty and the
						// drawer keeps its layout defaults.
						@Override
						public void onErrorResponse(VolleyError error) {
							Toast.makeText(HomeActivity.this,"Error on fatch data!",Toast.LENGTH_SHORT).show();
							pDialog.cancel();
						}
					}) {
						// Adds a JSON content-type header to the request.
						@Override
						public Map<String, String> getHeaders() throws AuthFailureError {
							Map<String, String> params = new HashMap<String, String>();
							params.put("Content-Type", "application/json; charset=utf-8");
							return params;
						}
					};

					//send request///
					jsObjRequest.setRetryPolicy(
							new DefaultRetryPolicy(HttpRequestVolley.MY_TIMEOUT, HttpRequestVolley.MY_DEFAULT_MAX_RETRIES, HttpRequestVolley.MY_DEFAULT_BACKOFF_MULT));
					// The retry policy takes its timeout, retry count and backoff multiplier from
					// HttpRequestVolley. The request is queued under the tag "getdata" in that
					// shared queue.
					HttpRequestVolley.getInstance(this).addToRequestQueue(jsObjRequest, "getdata");

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// Forcing "0" keeps the rewards row out of the offline list, whatever an earlier
				// parse left in the static field.
				NCTRewards = "0";
				createDynamicListView();
				Toast.makeText(this, "Internet Connection Is not Available", Toast.LENGTH_SHORT).show();
			}

			// The helloworld view opens the drawer on the main dealer contact set. It resets the
			// current-department fields, sets the header and call label, hides the hours row,
			// hides the phone, email and website rows whose main value is empty, and then toggles
			// the drawer.
			t.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					call_the_number = dealerMainPhone;
					visit_our_website = dealerWebsite;
					send_us_feedback = dealerAppointmentURL;
					TextView Call_number = (TextView) slide_me.findViewById(R.id.callOurNumber);
					Call_number.setText("Call Us");
					TextView Department_number = (TextView) slide_me.findViewById(R.id.department_Header);
					View v1 = slide_me.findViewById(R.id.startLeft);
					// Asks the parent of startLeft to give it focus, which a scrolling parent
					// answers by scrolling that view into sight.
					v1.getParent().requestChildFocus(v1, v1);
					Department_number.setText("Departments and Numbers");


					slide_me.findViewById(R.id.rlthree3).setVisibility(View.VISIBLE);
					slide_me.findViewById(R.id.rlthree5).setVisibility(View.VISIBLE);
					slide_me.findViewById(R.id.rlthree6).setVisibility(View.GONE);
					final RelativeLayout RL11 = (RelativeLayout) slide_me.findViewById(R.id.rlthree);
					// Resets rlthree to wrap its content in both directions after its rows have
					// changed visibility.
					RL11.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
					RL11.getLayoutParams().width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
					if (dealerMainPhone.length() <= 0) {
						slide_me.findViewById(R.id.rlthree1).setVisibility(View.GONE);
					}
					if (dealerMainEmail.length() <= 0) {
						slide_me.findViewById(R.id.rlthree2).setVisibility(View.GONE);
					}
					if (dealerWebsite.length() <= 0) {
						slide_me.findViewById(R.id.rlthree3).setVisibility(View.GONE);
					}
					if (dealerRoadsideAssistance.length() > 0) {
						slide_me.findViewById(R.id.rlthree5).setVisibility(View.VISIBLE);
					} else {
						slide_me.findViewById(R.id.rlthree5).setVisibility(View.GONE);
					}
					slide_me.toggleDrawer();
				}
			});

		}
	}


	/**
	 * Without CALL_PHONE it requests the permission and returns; on a grant,
	 * onRequestPermissionsResult dials dealerMainPhone directly. With the permission it shows the
	 * CALL confirm dialog for call_the_number, which holds the number of the department last
	 * selected.
	 */
	private void CallOurMainNumberClick()
	{

		if (ActivityCompat.checkSelfPermission(HomeActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(HomeActivity.this,
					new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST);
			return;
		}
		else
		{
			CALL();
		}

	}


	/**
	 * Switches the drawer back to the main dealer contacts and toggles it, opening it when closed
	 * and closing it when open. Before the toggle it rewrites the header and call label, shows the
	 * website row and the roadside row when that value is set, and hides the hours row.
	 */
	private void DashboardClick()
	{
		call_the_number = dealerMainPhone;
		visit_our_website = dealerWebsite;
		send_us_feedback = dealerAppointmentURL;

		TextView Call_number = (TextView) slide_me.findViewById(R.id.callOurNumber);
		Call_number.setText("Call Us");
		TextView Department_number = (TextView) slide_me.findViewById(R.id.department_Header);
		RelativeLayout rll = (RelativeLayout) slide_me.findViewById(R.id.rl45);
		rll.requestLayout();
		// Looks up rl4 through the activity and asks its parent to focus it, which a scrolling
		// parent answers by bringing it into view.
		View v = findViewById(R.id.rl4);
		v.getParent().requestChildFocus(v, v);
		Department_number.setText("Departments and Numbers");

		slide_me.findViewById(R.id.rlthree3).setVisibility(View.VISIBLE);
		if (dealerRoadsideAssistance.length() > 0) {
			slide_me.findViewById(R.id.rlthree5).setVisibility(View.VISIBLE);
		} else {
			slide_me.findViewById(R.id.rlthree5).setVisibility(View.GONE);
		}

		slide_me.findViewById(R.id.rlthree6).setVisibility(View.GONE);
		final RelativeLayout RL11 = (RelativeLayout) slide_me.findViewById(R.id.rlthree);
		RL11.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		RL11.getLayoutParams().width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		slide_me.toggleDrawer();
	}

	/**
	 * Confirms first, then starts turn-by-turn navigation in driving mode to the drawer's address
	 * text. A failure to start the maps app is caught and printed.
	 */
	private void GetDirectionClick()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
		builder.setTitle("Directions");
		builder.setMessage("This will open your map\n application, are you sure\n want to exit?")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						try {
							Uri gmmIntentUri = Uri.parse("google.navigation:q=" + left_menu_title.getText().toString() + "&mode=d");
							Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
							mapIntent.setPackage("com.google.android.apps.maps");
							startActivity(mapIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Shows departments_hours, the hours of the department last selected, in a dialog with no
	 * title and a transparent window. Only the layout's own background shows. If no department has
	 * been chosen, the text is null and the view shows empty.
	 */
	private void DepartmentHoursClick()
	{

		final Dialog dialog = new Dialog(HomeActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.departmenthours);
		TextView yes = (TextView) dialog.findViewById(R.id.departmentHoursYes);
		TextView departmentHours = (TextView) dialog.findViewById(R.id.departmentHoursText);
		departmentHours.setText(departments_hours);
		dialog.show();
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
	}

	/**
	 * Passes the about text with a newline appended and toggles the drawer. When no parse has run,
	 * the field is null and string concatenation sends the text "null" followed by a newline.
	 */
	private void AboutUsClick()
	{

		Intent intent = new Intent(HomeActivity.this, AboutUsScreen.class);
		intent.putExtra("dealerAboutText", dealerAboutText+"\n");
		startActivity(intent);
		slide_me.toggleDrawer();
	}

	/**
	 * Passes five social and blog addresses as extras. Any of them can be "" after a parse or null
	 * before one. The drawer is then toggled.
	 */
	private void SocialMediaClick()
	{
		Intent intent = new Intent(HomeActivity.this, SocialMediaScreen.class);
		intent.putExtra("facebook", dealerFacebookURL);
		intent.putExtra("twitter", dealerTwitterURL);
		intent.putExtra("youtube", dealerYouTubeURL);
		intent.putExtra("googleplus", dealerGooglePlusURL);
		intent.putExtra("blog", dealerBlogURL);
		startActivity(intent);
		slide_me.toggleDrawer();
	}


	/**
	 * Opens RssScreen on the local manufacturer news page with its screen title, then toggles the
	 * drawer.
	 */
	private void ManufacturerNewsClick()
	{

		Intent intent = new Intent(HomeActivity.this, RssScreen.class);
		intent.putExtra("url", manfactNews_Url);
		intent.putExtra("name", "Manufacturer News");
		startActivity(intent);
		slide_me.toggleDrawer();
	}

	/**
	 * Opens RssScreen on the local dealer news page with its screen title, then toggles the
	 * drawer.
	 */
	private void DealerNewsClick()
	{
		Intent intent = new Intent(HomeActivity.this, RssScreen.class);
		intent.putExtra("url", dealerNews_Url);
		intent.putExtra("name", "Dealer News");
		startActivity(intent);
		slide_me.toggleDrawer();
	}

	/**
	 * Makes Finance the current department. It reassigns the shared contact fields, writes the
	 * finance hours under the header, and hides the phone, email and website rows whose finance
	 * value is empty. The rows are set visible first, so a row hidden for a previously selected
	 * department comes back when Finance has a value. The drawer is not toggled.
	 */
	private void FinanceClick()
	{
		call_the_number = dealerFinancePhone;
		visit_our_website = dealerFinanceURL;
		email_the_email = dealerFinanceEmail;
		send_us_feedback = dealerAppointmentURL;
		departments_hours = dealerFinanceHours;
		TextView Department_number = (TextView) slide_me.findViewById(R.id.department_Header);

		final RelativeLayout rl = (RelativeLayout) slide_me.findViewById(R.id.rl45);
		rl.requestLayout();

		slide_me.findViewById(R.id.rlthree1).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree2).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree3).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree5).setVisibility(View.VISIBLE);

		Department_number.requestLayout();
		View v = findViewById(R.id.rl45);
		v.getParent().requestChildFocus(v, v);
		// The header shows the department name and its hours on separate lines. For example, hours
		// "9-5" give "Finance" then "9-5".
		Department_number.setText("Finance\n" + dealerFinanceHours);

		if (dealerFinancePhone.length() <= 0) {
			slide_me.findViewById(R.id.rlthree1).setVisibility(View.GONE);
		}
		if (dealerFinanceEmail.length() <= 0) {
			slide_me.findViewById(R.id.rlthree2).setVisibility(View.GONE);
		}
		if (dealerFinanceURL.length() <= 0) {
			slide_me.findViewById(R.id.rlthree3).setVisibility(View.GONE);
		}

		if (dealerFinanceHours.length() > 0) {
			slide_me.findViewById(R.id.rlthree6).setVisibility(View.VISIBLE);
		} else {
			slide_me.findViewById(R.id.rlthree6).setVisibility(View.VISIBLE);
		}

		if (dealerRoadsideAssistance.length() > 0) {
			slide_me.findViewById(R.id.rlthree5).setVisibility(View.VISIBLE);
		} else {
			slide_me.findViewById(R.id.rlthree5).setVisibility(View.GONE);
		}

		slide_me.findViewById(R.id.rlthree5).setVisibility(View.GONE);
		TextView Call_number1 = (TextView) slide_me.findViewById(R.id.callOurNumber);
		Call_number1.setText("Call Finance Department");
		final RelativeLayout RL11 = (RelativeLayout) slide_me.findViewById(R.id.rlthree);
		RL11.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		RL11.getLayoutParams().width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	/**
	 * Makes Collision Center the current department, in the same reveal-then-hide order as
	 * FinanceClick. Its hours go under the header, and the call entry is relabelled. The drawer is
	 * not toggled.
	 */
	private void CollisionClick()
	{
		call_the_number = dealerCollisionCenterPhone;
		visit_our_website = dealerCollisionCenterURL;
		email_the_email = dealerCollisionCenterEmail;
		send_us_feedback = dealerAppointmentURL;
		departments_hours = dealerCollisionCenterHours;
		TextView Department_number = (TextView) slide_me.findViewById(R.id.department_Header);
		final RelativeLayout rl = (RelativeLayout) slide_me.findViewById(R.id.rl45);
		rl.requestLayout();

		slide_me.findViewById(R.id.rlthree1).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree2).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree3).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree5).setVisibility(View.VISIBLE);

		Department_number.requestLayout();
		View v = findViewById(R.id.rl45);
		v.getParent().requestChildFocus(v, v);
		Department_number.setText("Collision Center\n" + dealerCollisionCenterHours);

		if (dealerCollisionCenterPhone.length() <= 0) {
			slide_me.findViewById(R.id.rlthree1).setVisibility(View.GONE);
		}
		if (dealerCollisionCenterEmail.length() <= 0) {
			slide_me.findViewById(R.id.rlthree2).setVisibility(View.GONE);
		}
		if (dealerCollisionCenterURL.length() <= 0) {
			slide_me.findViewById(R.id.rlthree3).setVisibility(View.GONE);
		}

		slide_me.findViewById(R.id.rlthree5).setVisibility(View.GONE);
		slide_me.findViewById(R.id.rlthree6).setVisibility(View.VISIBLE);
		TextView Call_number = (TextView) slide_me.findViewById(R.id.callOurNumber);
		Call_number.setText("Call Collision Center Department");
		final RelativeLayout RL11 = (RelativeLayout) slide_me.findViewById(R.id.rlthree);
		RL11.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		RL11.getLayoutParams().width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	/**
	 * Makes Parts the current department. The four rows are revealed first and then hidden where
	 * the parts value is empty, so no row stays hidden from an earlier selection. The header gets
	 * the parts hours.
	 */
	private void PartsClick()
	{

		call_the_number = dealerPartsPhone;
		visit_our_website = dealerPartsURL;
		email_the_email = dealerPartsEmail;
		send_us_feedback = dealerAppointmentURL;
		departments_hours = dealerPartsHours;
		slide_me.findViewById(R.id.rlthree1).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree2).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree3).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree5).setVisibility(View.VISIBLE);
		TextView Department_number = (TextView) slide_me.findViewById(R.id.department_Header);

		final RelativeLayout rl = (RelativeLayout) slide_me.findViewById(R.id.rl45);
		rl.requestLayout();

		Department_number.requestLayout();
		View v = findViewById(R.id.rl45);
		v.getParent().requestChildFocus(v, v);
		Department_number.setText("Parts\n" + dealerPartsHours);

		if (dealerPartsPhone.length() <= 0) {
			slide_me.findViewById(R.id.rlthree1).setVisibility(View.GONE);
		}
		if (dealerPartsEmail.length() <= 0) {
			slide_me.findViewById(R.id.rlthree2).setVisibility(View.GONE);
		}
		if (dealerPartsURL.length() <= 0) {
			slide_me.findViewById(R.id.rlthree3).setVisibility(View.GONE);
		}
		if (dealerPartsHours.length() > 0) {
			slide_me.findViewById(R.id.rlthree6).setVisibility(View.VISIBLE);
		} else {
			slide_me.findViewById(R.id.rlthree6).setVisibility(View.VISIBLE);
		}
		if (dealerRoadsideAssistance.length() > 0) {
			slide_me.findViewById(R.id.rlthree5).setVisibility(View.VISIBLE);
		} else {
			slide_me.findViewById(R.id.rlthree5).setVisibility(View.GONE);
		}

		slide_me.findViewById(R.id.rlthree5).setVisibility(View.GONE);
		TextView Call_number1 = (TextView) slide_me.findViewById(R.id.callOurNumber);
		Call_number1.setText("Call Parts Department");
		final RelativeLayout RL11 = (RelativeLayout) slide_me.findViewById(R.id.rlthree);
		RL11.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		RL11.getLayoutParams().width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	/**
	 * Makes Service the current department. Besides the rows the other department methods reveal,
	 * it also sets rlthree4 visible before the empty-value rows are hidden again.
	 */
	private void ServiceClick()
	{

		call_the_number = dealerServicePhone;
		visit_our_website = dealerServiceURL;
		send_us_feedback = dealerAppointmentURL;
		email_the_email = dealerServiceEmail;
		departments_hours = dealerServiceHours;
		TextView Department_number = (TextView) slide_me.findViewById(R.id.department_Header);
		final RelativeLayout rl = (RelativeLayout) slide_me.findViewById(R.id.rl45);
		rl.requestLayout();
		Department_number.requestLayout();
		View v = findViewById(R.id.rl45);
		v.getParent().requestChildFocus(v, v);
		slide_me.findViewById(R.id.rlthree1).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree2).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree3).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree4).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree5).setVisibility(View.VISIBLE);
		Department_number.setText("Service\n" + dealerServiceHours);

		if (dealerServicePhone.length() <= 0) {
			slide_me.findViewById(R.id.rlthree1).setVisibility(View.GONE);
		}
		if (dealerServiceEmail.length() <= 0) {
			slide_me.findViewById(R.id.rlthree2).setVisibility(View.GONE);
		}
		if (dealerServiceURL.length() <= 0) {
			slide_me.findViewById(R.id.rlthree3).setVisibility(View.GONE);
		}

		if (dealerServiceHours.length() > 0) {
			slide_me.findViewById(R.id.rlthree6).setVisibility(View.VISIBLE);
		} else {
			slide_me.findViewById(R.id.rlthree6).setVisibility(View.VISIBLE);
		}

		if (dealerRoadsideAssistance.length() > 0) {
			slide_me.findViewById(R.id.rlthree5).setVisibility(View.VISIBLE);
		} else {
			slide_me.findViewById(R.id.rlthree5).setVisibility(View.GONE);
		}

		slide_me.findViewById(R.id.rlthree5).setVisibility(View.GONE);
		TextView Call_number1 = (TextView) slide_me.findViewById(R.id.callOurNumber);
		Call_number1.setText("Call Service Department");
		final RelativeLayout RL11 = (RelativeLayout) slide_me.findViewById(R.id.rlthree);
		RL11.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		RL11.getLayoutParams().width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

	}

	/**
	 * Makes Pre-Owned Sales the current department, with the same reveal-then-hide order for the
	 * phone, email and website rows.
	 */
	private void PreOwnedSalesClick()
	{
		call_the_number = dealerPreOwnedSalesPhone;
		visit_our_website = dealerPreOwnedSalesURL;
		email_the_email = dealerPreOwnedSalesEmail;
		send_us_feedback = dealerAppointmentURL;
		departments_hours = dealerPreOwnedSalesHours;
		slide_me.findViewById(R.id.rlthree1).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree2).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree3).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree5).setVisibility(View.VISIBLE);
		TextView Department_number = (TextView) slide_me.findViewById(R.id.department_Header);

		final RelativeLayout rl = (RelativeLayout) slide_me.findViewById(R.id.rl45);
		rl.requestLayout();

		Department_number.requestLayout();
		View v = findViewById(R.id.rl45);
		v.getParent().requestChildFocus(v, v);
		// Turning single-line mode off lets the newline between department name and hours break
		// the header onto two lines.
		Department_number.setSingleLine(false);
		Department_number.setText("Pre-Owned Sales\n" + dealerPreOwnedSalesHours);


		if (dealerPreOwnedSalesPhone.length() <= 0) {
			slide_me.findViewById(R.id.rlthree1).setVisibility(View.GONE);
		}
		if (dealerPreOwnedSalesEmail.length() <= 0) {
			slide_me.findViewById(R.id.rlthree2).setVisibility(View.GONE);
		}
		if (dealerPreOwnedSalesURL.length() <= 0) {
			slide_me.findViewById(R.id.rlthree3).setVisibility(View.GONE);
		}
		if (dealerPreOwnedSalesHours.length() > 0) {
			slide_me.findViewById(R.id.rlthree6).setVisibility(View.VISIBLE);
		} else {
			slide_me.findViewById(R.id.rlthree6).setVisibility(View.VISIBLE);
		}

		if (dealerRoadsideAssistance.length() > 0) {
			slide_me.findViewById(R.id.rlthree5).setVisibility(View.VISIBLE);
		} else {
			slide_me.findViewById(R.id.rlthree5).setVisibility(View.GONE);
		}

		slide_me.findViewById(R.id.rlthree5).setVisibility(View.GONE);
		TextView Call_number1 = (TextView) slide_me.findViewById(R.id.callOurNumber);
		Call_number1.setText("Call Pre-Owned Sales Department");
		final RelativeLayout RL11 = (RelativeLayout) slide_me.findViewById(R.id.rlthree);
		RL11.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		RL11.getLayoutParams().width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	/**
	 * Makes New Sales the current department. It writes the sales hours into a two-line header,
	 * then reveals the rows before hiding those whose sales value is empty.
	 */
	private void SalesClick()
	{

		call_the_number = dealerNewSalesPhone;
		visit_our_website = dealerNewSalesURL;
		email_the_email = dealerNewSalesEmail;
		send_us_feedback = dealerAppointmentURL;
		departments_hours = dealerNewSalesHours;
		TextView Department_number = (TextView) slide_me.findViewById(R.id.department_Header);

		final RelativeLayout rl = (RelativeLayout) slide_me.findViewById(R.id.rl45);
		rl.requestLayout();
		Department_number.requestLayout();
		View v = findViewById(R.id.rl45);
		v.getParent().requestChildFocus(v, v);
		Department_number.setSingleLine(false);
		Department_number.setText("New Sales\n" + dealerNewSalesHours);
		slide_me.findViewById(R.id.rlthree1).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree2).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree3).setVisibility(View.VISIBLE);
		slide_me.findViewById(R.id.rlthree5).setVisibility(View.VISIBLE);

		if (dealerNewSalesPhone.length() <= 0) {
			slide_me.findViewById(R.id.rlthree1).setVisibility(View.GONE);
		}
		if (dealerNewSalesEmail.length() <= 0) {
			slide_me.findViewById(R.id.rlthree2).setVisibility(View.GONE);
		}
		if (dealerNewSalesURL.length() <= 0) {
			slide_me.findViewById(R.id.rlthree3).setVisibility(View.GONE);
		}
		if (dealerNewSalesHours.length() > 0) {
			slide_me.findViewById(R.id.rlthree6).setVisibility(View.VISIBLE);
		} else {
			slide_me.findViewById(R.id.rlthree6).setVisibility(View.VISIBLE);
		}

		if (dealerRoadsideAssistance.length() > 0) {
			slide_me.findViewById(R.id.rlthree5).setVisibility(View.VISIBLE);
		} else {
			slide_me.findViewById(R.id.rlthree5).setVisibility(View.GONE);
		}

		slide_me.findViewById(R.id.rlthree5).setVisibility(View.GONE);
		TextView Call_number = (TextView) slide_me.findViewById(R.id.callOurNumber);
		Call_number.setText("Call Sales Department");

		final RelativeLayout RL11 = (RelativeLayout) slide_me.findViewById(R.id.rlthree);
		RL11.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		RL11.getLayoutParams().width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
	}


	//**********************call dialog************//
	public static final int MY_PERMISSIONS_REQUEST = 42;
	/**
	 * Top-level key of the config response. When it is missing, doInBackground throws a
	 * JSONException there, catches it, and parses nothing.
	 */
	private static final String TAG_CONFIG = "config";

	/**
	 * Confirm dialog for call_the_number. Yes starts ACTION_CALL with a tel: URI, and No only
	 * closes the dialog. CallOurMainNumberClick checks CALL_PHONE before calling this.
	 */
	public void CALL()
	{
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.setContentView(R.layout.call_dialog);
		TextView dialog_no = (TextView) dialog.findViewById(R.id.emergency_dialog_no);
		TextView dialog_yes = (TextView) dialog.findViewById(R.id.emergency_dialog_yes);

		TextView callnumber = (TextView) dialog.findViewById(R.id.textDialog2);
		callnumber.setText("Would You Like To Call " + call_the_number);

		dialog.show();
		dialog_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});

		dialog_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_CALL);
				i.setData(Uri.parse("tel:" + call_the_number));
				startActivity(i);
				dialog.dismiss();
			}
		});

	}

	/**
	 * Routes permission results by request code: MY_PERMISSIONS_REQUEST for the call buttons, and
	 * MY_PERMISSIONS_REQUEST_READ_LOCATION for the alarm flow. A denial in either case shows a
	 * toast.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String permissions[],
										   @NonNull int[] grantResults)
	{

		switch (requestCode)
		{
            case MY_PERMISSIONS_REQUEST:
                {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// On a grant it dials the main number at once, without the confirm dialog. It
					// checks the permission once more and returns silently if it is still missing.
					Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dealerMainPhone));
					if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
						return;
					}
					startActivity(i);

				} else {
					Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
				}
				return;
			}

			// Usable as a case label because MY_PERMISSIONS_REQUEST_READ_LOCATION is a final field
			// with a constant initializer.
			case MY_PERMISSIONS_REQUEST_READ_LOCATION:
                {
					// If request is cancelled, the result arrays are empty.
					if (grantResults.length > 0
							&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						StartAlarmActivity2();
					} else {
						Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
					}
					break;
				}
		}
	}

	/**
	 * Prints the whole response to standard output and starts GetContacts. The try only guards
	 * starting the task, because parse errors are handled inside doInBackground.
	 */
	public void CallResponce(JSONObject result)
	{
		System.out.println("result.." + result);

		try {
			new GetContacts(result).execute();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Parses the downloaded dealer config in the background.
	 */
	private class GetContacts extends AsyncTask<Void, Void, Void> {

		/**
		 * Response object handed in by CallResponce and read on the worker thread.
		 */
		JSONObject jsonObj;

		GetContacts(JSONObject jsonObj) {
			this.jsonObj = jsonObj;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();


		}

		/**
		 * Runs on a worker thread and writes the static fields that the screen reads once
		 * onPostExecute runs. isNull is true both for a missing key and for JSON null, and each
		 * such dealerInfo key maps to "", or to "0" for kSavingsCard and enablemall. getString
		 * returns numbers and booleans as text, so a value of 1 becomes "1" and can match the "1"
		 * checks later. A JSONException ends the parse where it occurs and keeps the fields set so
		 * far, and onPostExecute still runs.
		 */
		@Override
		protected Void doInBackground(Void... arg0) {


			if (jsonObj != null) {
				try {

					contacts = jsonObj.getJSONObject(TAG_CONFIG);
					// Beacon and push setup runs before dealerInfo is read. It catches its own
					// exceptions, so a missing appConfig does not stop the parse.
					getBeaconDataApiCall(contacts, getString(R.string.app_name));

					for (int i1 = 0; i1 < contacts.length(); i1++) {

						// configMetaData and its configVersion must be present. getJSONObject and
						// getString throw when either is missing, which ends the parse before any
						// dealerInfo value is copied.
						JSONObject c = contacts.getJSONObject("configMetaData");
						System.out.println("configMetaData= " + c);
						c.getString("configVersion");

						// dealerInfo is required in the same way. Every dealer field below is read
						// from it.
						JSONObject dealerInfo = contacts.getJSONObject("dealerInfo");

						if (!dealerInfo.isNull("dealerOverview")) {
							dealerOverview = dealerInfo.getString("dealerOverview");
						} else {
							dealerOverview = "";
						}

						if (!dealerInfo.isNull("kSavingsCard")) {
							kSavingsCard = dealerInfo.getString("kSavingsCard");
						} else {
							kSavingsCard = "0";
						}

						if (!dealerInfo.isNull("NCTRewards")) {
							NCTRewards = dealerInfo.getString("NCTRewards");
						} else {
							NCTRewards = "";
						}

						if (!dealerInfo.isNull("alarmEnabled")) {
							alarmEnabled = dealerInfo.getString("alarmEnabled");

						} else {
							alarmEnabled = "";
						}

						if (!dealerInfo.isNull("dealerName")) {
							dealerName = dealerInfo.getString("dealerName");
						} else {
							dealerName = "";
						}
						if (!dealerInfo.isNull("dealerTagLine")) {
							dealerTagLine = dealerInfo.getString("dealerTagLine");
						} else {
							dealerTagLine = "";
						}
						if (!dealerInfo.isNull("dealerAboutText")) {
							dealerAboutText = dealerInfo.getString("dealerAboutText");
						} else {
							dealerAboutText = "";
						}

						if (!dealerInfo.isNull("dealerStreet")) {
							dealerStreet = dealerInfo.getString("dealerStreet");
						} else {
							dealerStreet = "";
						}

						if (!dealerInfo.isNull("dealerCity")) {
							dealerCity = dealerInfo.getString("dealerCity");
						} else {
							dealerCity = "";
						}

						if (!dealerInfo.isNull("dealerState")) {
							dealerState = dealerInfo.getString("dealerState");
						} else {
							dealerState = "";
						}

						if (!dealerInfo.isNull("dealerZip")) {
							dealerZip = dealerInfo.getString("dealerZip");
						} else {
							dealerZip = "";
						}

						if (!dealerInfo.isNull("dealerMainPhone")) {
							dealerMainPhone = dealerInfo.getString("dealerMainPhone");
						} else {
							dealerMainPhone = "";
						}
						if (!dealerInfo.isNull("dealerMainFax")) {
							dealerMainFax = dealerInfo.getString("dealerMainFax");
						} else {
							dealerMainFax = "";
						}
						if (!dealerInfo.isNull("dealerMainEmail")) {
							dealerMainEmail = dealerInfo.getString("dealerMainEmail");
						} else {
							dealerMainEmail = "";
						}
						if (!dealerInfo.isNull("dealerWebsite")) {
							dealerWebsite = dealerInfo.getString("dealerWebsite");
						} else {
							dealerWebsite = "";
						}
						if (!dealerInfo.isNull("dealerContactURL")) {
							dealerContactURL = dealerInfo.getString("dealerContactURL");
						} else {
							dealerContactURL = "";
						}
						if (!dealerInfo.isNull("dealerAppointmentURL")) {
							dealerAppointmentURL = dealerInfo.getString("dealerAppointmentURL");
						} else {
							dealerAppointmentURL = "";
						}
						if (!dealerInfo.isNull("dealerTestimonialURL")) {
							dealerTestimonialURL = dealerInfo.getString("dealerTestimonialURL");
						} else {
							dealerTestimonialURL = "";
						}
						if (!dealerInfo.isNull("dealerReputationURL")) {
							dealerReputationURL = dealerInfo.getString("dealerReputationURL");
						} else {
							dealerReputationURL = "";
						}
						if (!dealerInfo.isNull("dealerHistoryURL")) {
							dealerHistoryURL = dealerInfo.getString("dealerHistoryURL");
						} else {
							dealerHistoryURL = "";
						}
						if (!dealerInfo.isNull("dealerEmploymentURL")) {
							dealerEmploymentURL = dealerInfo.getString("dealerEmploymentURL");
						} else {
							dealerEmploymentURL = "";
						}
						if (!dealerInfo.isNull("dealerNewsletterURL")) {
							dealerNewsletterURL = dealerInfo.getString("dealerNewsletterURL");
						} else {
							dealerNewsletterURL = "";
						}
						if (!dealerInfo.isNull("dealerBlogURL")) {
							dealerBlogURL = dealerInfo.getString("dealerBlogURL");
						} else {
							dealerBlogURL = "";
						}

						if (!dealerInfo.isNull("dealerFacebookURL")) {
							dealerFacebookURL = dealerInfo.getString("dealerFacebookURL");
						} else {
							dealerFacebookURL = "";
						}
						if (!dealerInfo.isNull("dealerTwitterURL")) {
							dealerTwitterURL = dealerInfo.getString("dealerTwitterURL");
						} else {
							dealerTwitterURL = "";
						}
						if (!dealerInfo.isNull("dealerDealerRaterURL")) {
							dealerDealerRaterURL = dealerInfo.getString("dealerDealerRaterURL");
						} else {
							dealerDealerRaterURL = "";
						}
						if (!dealerInfo.isNull("dealerGooglePlusURL")) {
							dealerGooglePlusURL = dealerInfo.getString("dealerGooglePlusURL");
						} else {
							dealerGooglePlusURL = "";
						}
						if (!dealerInfo.isNull("dealerYelpURL")) {
							dealerYelpURL = dealerInfo.getString("dealerYelpURL");
						} else {
							dealerYelpURL = "";
						}
						if (!dealerInfo.isNull("dealerYouTubeURL")) {
							dealerYouTubeURL = dealerInfo.getString("dealerYouTubeURL");
						} else {
							dealerYouTubeURL = "";
						}
						if (!dealerInfo.isNull("dealerEbayURL")) {
							dealerEbayURL = dealerInfo.getString("dealerEbayURL");
						} else {
							dealerEbayURL = "";
						}
						if (!dealerInfo.isNull("dealerKBBURL")) {
							dealerKBBURL = dealerInfo.getString("dealerKBBURL");
						} else {
							dealerKBBURL = "";
						}
						if (!dealerInfo.isNull("dealerFinancialURL")) {
							dealerFinancialURL = dealerInfo.getString("dealerFinancialURL");
						} else {
							dealerFinancialURL = "";
						}
						if (!dealerInfo.isNull("dealerBenefitsURL")) {
							dealerBenefitsURL = dealerInfo.getString("dealerBenefitsURL");
						} else {
							dealerBenefitsURL = "";
						}
						if (!dealerInfo.isNull("dealerCarWashDays")) {
							dealerCarWashDays = dealerInfo.getString("dealerCarWashDays");
						} else {
							dealerCarWashDays = "";
						}
						if (!dealerInfo.isNull("dealerCarWashHours")) {
							dealerCarWashHours = dealerInfo.getString("dealerCarWashHours");
						} else {
							dealerCarWashHours = "";
						}
						if (!dealerInfo.isNull("dealerCarWashPhone")) {
							dealerCarWashPhone = dealerInfo.getString("dealerCarWashPhone");
						} else {
							dealerCarWashPhone = "";
						}
						if (!dealerInfo.isNull("dealerNewSalesPhone")) {
							dealerNewSalesPhone = dealerInfo.getString("dealerNewSalesPhone");
						} else {
							dealerNewSalesPhone = "";
						}
						if (!dealerInfo.isNull("dealerNewSalesURL")) {
							dealerNewSalesURL = dealerInfo.getString("dealerNewSalesURL");
						} else {
							dealerNewSalesURL = "";
						}
						if (!dealerInfo.isNull("dealerNewSalesEmail")) {
							dealerNewSalesEmail = dealerInfo.getString("dealerNewSalesEmail");
						} else {
							dealerNewSalesEmail = "";
						}
						if (!dealerInfo.isNull("dealerNewSalesInventoryURL")) {
							dealerNewSalesInventoryURL = dealerInfo.getString("dealerNewSalesInventoryURL");
						} else {
							dealerNewSalesInventoryURL = "";
						}
						if (!dealerInfo.isNull("dealerNewSalesSpecialsURL")) {
							dealerNewSalesSpecialsURL = dealerInfo.getString("dealerNewSalesSpecialsURL");
						} else {
							dealerNewSalesSpecialsURL = "";
						}
						if (!dealerInfo.isNull("dealerNewSalesDays")) {
							dealerNewSalesDays = dealerInfo.getString("dealerNewSalesDays");
						} else {
							dealerNewSalesDays = "";
						}
						if (!dealerInfo.isNull("dealerNewSalesHours")) {
							dealerNewSalesHours = dealerInfo.getString("dealerNewSalesHours");
						} else {
							dealerNewSalesHours = "";
						}
						if (!dealerInfo.isNull("dealerPreOwnedSalesPhone")) {
							dealerPreOwnedSalesPhone = dealerInfo.getString("dealerPreOwnedSalesPhone");
						} else {
							dealerPreOwnedSalesPhone = "";
						}
						if (!dealerInfo.isNull("dealerPreOwnedSalesURL")) {
							dealerPreOwnedSalesURL = dealerInfo.getString("dealerPreOwnedSalesURL");
						} else {
							dealerPreOwnedSalesURL = "";
						}
						if (!dealerInfo.isNull("dealerPreOwnedSalesEmail")) {
							dealerPreOwnedSalesEmail = dealerInfo.getString("dealerPreOwnedSalesEmail");
						} else {
							dealerPreOwnedSalesEmail = "";
						}
						if (!dealerInfo.isNull("dealerOwnersURL")) {
							dealerOwnersURL = dealerInfo.getString("dealerOwnersURL");
						} else {
							dealerOwnersURL = "";
						}
						if (!dealerInfo.isNull("MemberMallURL")) {
							MemberMallURL = dealerInfo.getString("MemberMallURL");
						} else {
							MemberMallURL = "";
						}
						if (!dealerInfo.isNull("enablemall")) {
							enablemall = dealerInfo.getString("enablemall");
						} else {
							enablemall = "0";
						}
						if (!dealerInfo.isNull("dealerRewardsURL")) {
							dealerRewardsURL = dealerInfo.getString("dealerRewardsURL");
						} else {
							dealerRewardsURL = "";
						}
						if (!dealerInfo.isNull("dealerPreOwnedSalesInventoryURL")) {
							dealerPreOwnedSalesInventoryURL = dealerInfo.getString("dealerPreOwnedSalesInventoryURL");
						} else {
							dealerPreOwnedSalesInventoryURL = "";
						}
						if (!dealerInfo.isNull("dealerPreOwnedSalesSpecialsURL")) {
							dealerPreOwnedSalesSpecialsURL = dealerInfo.getString("dealerPreOwnedSalesSpecialsURL");
						} else {
							dealerPreOwnedSalesSpecialsURL = "";
						}
						if (!dealerInfo.isNull("dealerPreOwnedSalesDays")) {
							dealerPreOwnedSalesDays = dealerInfo.getString("dealerPreOwnedSalesDays");
						} else {
							dealerPreOwnedSalesDays = "";
						}
						if (!dealerInfo.isNull("dealerPreOwnedSalesHours")) {
							dealerPreOwnedSalesHours = dealerInfo.getString("dealerPreOwnedSalesHours");
						} else {
							dealerPreOwnedSalesHours = "";
						}
						if (!dealerInfo.isNull("dealerServicePhone")) {
							dealerServicePhone = dealerInfo.getString("dealerServicePhone");
						} else {
							dealerServicePhone = "";
						}
						if (!dealerInfo.isNull("dealerServiceURL")) {
							dealerServiceURL = dealerInfo.getString("dealerServiceURL");
						} else {
							dealerServiceURL = "";
						}
						if (!dealerInfo.isNull("dealerServiceEmail")) {
							dealerServiceEmail = dealerInfo.getString("dealerServiceEmail");
						} else {
							dealerServiceEmail = "";
						}
						if (!dealerInfo.isNull("dealerServiceSpecialsURL")) {
							dealerServiceSpecialsURL = dealerInfo.getString("dealerServiceSpecialsURL");
						} else {
							dealerServiceSpecialsURL = "";
						}
						if (!dealerInfo.isNull("dealerServiceHours")) {
							dealerServiceHours = dealerInfo.getString("dealerServiceHours");
						} else {
							dealerServiceHours = "";
						}
						if (!dealerInfo.isNull("dealerPartsPhone")) {
							dealerPartsPhone = dealerInfo.getString("dealerPartsPhone");
						} else {
							dealerPartsPhone = "";
						}
						if (!dealerInfo.isNull("dealerPartsURL")) {
							dealerPartsURL = dealerInfo.getString("dealerPartsURL");
						} else {
							dealerPartsURL = "";
						}
						if (!dealerInfo.isNull("dealerPartsEmail")) {
							dealerPartsEmail = dealerInfo.getString("dealerPartsEmail");
						} else {
							dealerPartsEmail = "";
						}
						if (!dealerInfo.isNull("dealerPartsSpecialsURL")) {
							dealerPartsSpecialsURL = dealerInfo.getString("dealerPartsSpecialsURL");
						} else {
							dealerPartsSpecialsURL = "";
						}
						if (!dealerInfo.isNull("dealerPartsDays")) {
							dealerPartsDays = dealerInfo.getString("dealerPartsDays");
						} else {
							dealerPartsDays = "";
						}
						if (!dealerInfo.isNull("dealerPartsHours")) {
							dealerPartsHours = dealerInfo.getString("dealerPartsHours");
						} else {
							dealerPartsHours = "";
						}
						if (!dealerInfo.isNull("dealerCollisionCenterPhone")) {
							dealerCollisionCenterPhone = dealerInfo.getString("dealerCollisionCenterPhone");
						} else {
							dealerCollisionCenterPhone = "";
						}
						if (!dealerInfo.isNull("dealerCollisionCenterURL")) {
							dealerCollisionCenterURL = dealerInfo.getString("dealerCollisionCenterURL");
						} else {
							dealerCollisionCenterURL = "";
						}
						if (!dealerInfo.isNull("dealerCollisionCenterEmail")) {
							dealerCollisionCenterEmail = dealerInfo.getString("dealerCollisionCenterEmail");
						} else {
							dealerCollisionCenterEmail = "";
						}
						if (!dealerInfo.isNull("dealerCollisionCenterSpecialsURL")) {
							dealerCollisionCenterSpecialsURL = dealerInfo.getString("dealerCollisionCenterSpecialsURL");
						} else {
							dealerCollisionCenterSpecialsURL = "";
						}
						if (!dealerInfo.isNull("dealerCollisionCenterDay")) {
							dealerCollisionCenterDays = dealerInfo.getString("dealerCollisionCenterDay");
						} else {
							dealerCollisionCenterDays = "";
						}
						if (!dealerInfo.isNull("dealerCollisionCenterHours")) {
							dealerCollisionCenterHours = dealerInfo.getString("dealerCollisionCenterHours");
						} else {
							dealerCollisionCenterHours = "";
						}
						if (!dealerInfo.isNull("dealerFinancePhone")) {
							dealerFinancePhone = dealerInfo.getString("dealerFinancePhone");
						} else {
							dealerFinancePhone = "";
						}
						if (!dealerInfo.isNull("dealerFinanceURL")) {
							dealerFinanceURL = dealerInfo.getString("dealerFinanceURL");
						} else {
							dealerFinanceURL = "";
						}
						if (!dealerInfo.isNull("dealerFinanceEmail")) {
							dealerFinanceEmail = dealerInfo.getString("dealerFinanceEmail");
						} else {
							dealerFinanceEmail = "";
						}
						if (!dealerInfo.isNull("dealerFinanceSpecialsURL")) {
							dealerFinanceSpecialsURL = dealerInfo.getString("dealerFinanceSpecialsURL");
						} else {
							dealerFinanceSpecialsURL = "";
						}
						if (!dealerInfo.isNull("dealerFinanceDays")) {
							dealerFinanceDays = dealerInfo.getString("dealerFinanceDays");
						} else {
							dealerFinanceDays = "";
						}
						if (!dealerInfo.isNull("dealerFinanceHours")) {
							dealerFinanceHours = dealerInfo.getString("dealerFinanceHours");
						} else {
							dealerFinanceHours = "";
						}
						if (!dealerInfo.isNull("dealerRoadsideAssistance")) {
							dealerRoadsideAssistance = dealerInfo.getString("dealerRoadsideAssistance");
						} else {
							dealerRoadsideAssistance = "";
						}
						// The dealerRSS object is optional. When it is absent, the three RSS
						// fields are reset to empty, so no earlier dealer's feeds stay.
						if (!contacts.isNull("dealerRSS")) {
							JSONObject dealerRSS = contacts.getJSONObject("dealerRSS");
							if (!dealerRSS.isNull("dealerBlogRSS")) {
								dealerBlogRSS = dealerRSS.getString("dealerBlogRSS");
							} else {
								dealerBlogRSS = "";
							}
							if (!dealerRSS.isNull("dealerNewsRSS")) {
								dealerNewsRSS = dealerRSS.getString("dealerNewsRSS");
							} else {
								dealerNewsRSS = "";
							}
							if (!dealerRSS.isNull("dealerManufacturerNewsRSS")) {
								dealerManufacturerNewsRSS = dealerRSS.getString("dealerManufacturerNewsRSS");
							} else {
								dealerManufacturerNewsRSS = "";
							}
						} else {
							dealerBlogRSS = "";
							dealerNewsRSS = "";
							dealerManufacturerNewsRSS = "";
						}

						// When dealerImages or one of its keys is absent, the previous static
						// image values stay as they were, unlike the RSS block above.
						if (!contacts.isNull("dealerImages")) {
							JSONObject dealerImages = contacts.getJSONObject("dealerImages");
							if (!dealerImages.isNull("backgroundImage")) {
								backgroundImage = dealerImages.getString("backgroundImage");
							}
							if (!dealerImages.isNull("loadingImage")) {
								loadingImage = dealerImages.getString("loadingImage");
								// The loading image address is also stored in the Session object.
								Session.GetInstance(HomeActivity.this).setLoading(loadingImage);
							}
							if (!dealerImages.isNull("headerImage")) {
								headerImage = dealerImages.getString("headerImage");
							}
							if (!dealerImages.isNull("cardImage")) {
								cardImage = dealerImages.getString("cardImage");
							}
							if (!dealerImages.isNull("logo")) {
								logo = dealerImages.getString("logo");
							}
						}

						// Resets the current department to the main dealer values, so the drawer's
						// call, website and mail actions start from the main contacts.
						call_the_number = dealerMainPhone;
						visit_our_website = dealerWebsite;
						email_the_email = dealerMainEmail;
						send_us_feedback = dealerAppointmentURL;

						// Each entry needs string keys linkTitle and linkURL; a missing key throws
						// and ends the parse. Titles and URLs are appended to the lists, not
						// swapped in.
						if (!contacts.isNull("financialLinks")) {
							financialLinksArray = contacts.getJSONArray("financialLinks");

							if (financialLinksArray.length() > 0) {
								for (int l = 0; l < financialLinksArray.length(); l++) {
									JSONObject financialLinks = financialLinksArray.getJSONObject(l);
									linkTitle.add(financialLinks.getString("linkTitle"));
									linkURL.add(financialLinks.getString("linkURL"));
								}
							}
						}
					}
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
			}
			return null;
		}

		/**
		 * Runs on the main thread after the parse, even when it stopped early. It closes the
		 * dialog, writes the name and address into the drawer header that navigation later uses as
		 * its query, and builds the list. For example, name "A", street "1 Main", city "Town",
		 * state "ST" and zip "12345" give the lines "A", "1 Main" and "Town, ST 12345".
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Dismiss the progress dialog
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}

			left_menu_title.setText(dealerName + "\n" + dealerStreet + "\n" + dealerCity + ", " + dealerState + " " + dealerZip);
			getData = true;
			createDynamicListView();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}


	/**
	 * Picasso loads the images asynchronously, so they can appear after the list. backgroundImage
	 * fills both the main background and the drawer back image, and logo fills both the main logo
	 * and the drawer header.
	 */
	public void LoadImages() {
		Picasso.with(this)
				.load(backgroundImage)
				.into(homeActivityMain_background);

		Picasso.with(this)
				.load(logo)
				.into(homeActivity_logo);

		Picasso.with(this)
				.load(logo)
				.into(leftHeader);


		Picasso.with(this)
				.load(backgroundImage)
				.into(backimgview);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);


	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);

	}


	@Override
	protected void onResume()
	{
		super.onResume();
	}

	/**
	 * Applies the current static values to the screen. It sets drawer row visibility, images and
	 * tagline, and the contact button group, then appends rows to TITLE, DESC and ICON and
	 * attaches the adapter and click listener. The lists are appended to rather than cleared, so
	 * each call adds its rows after any already present.
	 */
	public void createDynamicListView()
	{
		// The collision center drawer entry shows only when a collision center URL is set.
		if (dealerCollisionCenterURL.length() > 0) {
			slide_me.findViewById(R.id.rlfour7).setVisibility(View.VISIBLE);
		} else {
			slide_me.findViewById(R.id.rlfour7).setVisibility(View.GONE);
		}

		if (dealerMainPhone.length() <= 0) {
			slide_me.findViewById(R.id.rlthree1).setVisibility(View.GONE);
		}
		if (dealerMainEmail.length() <= 0) {
			slide_me.findViewById(R.id.rlthree2).setVisibility(View.GONE);
		}
		if (dealerWebsite.length() <= 0) {
			slide_me.findViewById(R.id.rlthree3).setVisibility(View.GONE);
		}
		if (dealerRoadsideAssistance.length() > 0) {
			slide_me.findViewById(R.id.rlthree5).setVisibility(View.VISIBLE);
		} else {
			slide_me.findViewById(R.id.rlthree5).setVisibility(View.GONE);
		}

		LoadImages();
		taglineText.setText(dealerTagLine);

		// Chooses the contact button group. For example, phone "123" and email "" show
		// twoOptionCall alone, both values set show threeOption, and neither set hides all three
		// groups.
		if(dealerMainPhone.length()>0){

			if(dealerMainEmail.length()>0){
				threeOption.setVisibility(View.VISIBLE);
				twoOptionEmail.setVisibility(View.GONE);
				twoOptionCall.setVisibility(View.GONE);
			}
			else
			{
				threeOption.setVisibility(View.GONE);
				twoOptionEmail.setVisibility(View.GONE);
				twoOptionCall.setVisibility(View.VISIBLE);
			}
		}
		else
			if(dealerMainEmail.length()>0)
			{
				threeOption.setVisibility(View.GONE);
				twoOptionEmail.setVisibility(View.VISIBLE);
				twoOptionCall.setVisibility(View.GONE);
			}
			else
			{
				threeOption.setVisibility(View.GONE);
				twoOptionEmail.setVisibility(View.GONE);
				twoOptionCall.setVisibility(View.GONE);
			}


		// Each check either shows the rl55 group or hides its own row. Because rl55 starts hidden
		// in onCreate, the group stays hidden when all five values are empty. For example, with
		// only the Facebook URL set, rlfive1, rlfive2, rlfive4 and rlfive5 are hidden, and rl55 is
		// shown with rlfive3.
		if (dealerBlogRSS.length() > 0) {
			slide_me.findViewById(R.id.rl55).setVisibility(View.VISIBLE);
		} else {
			slide_me.findViewById(R.id.rlfive1).setVisibility(View.GONE);
		}
		if (dealerManufacturerNewsRSS.length() > 0) {
			slide_me.findViewById(R.id.rl55).setVisibility(View.VISIBLE);
		} else {
			slide_me.findViewById(R.id.rlfive2).setVisibility(View.GONE);
		}
		if (dealerFacebookURL.length() > 0) {
			slide_me.findViewById(R.id.rl55).setVisibility(View.VISIBLE);
		} else {
			slide_me.findViewById(R.id.rlfive3).setVisibility(View.GONE);
		}
		// Only the first title decides. An empty first title hides the financial links row even
		// when later entries have titles.
		if (linkTitle.size() > 0) {
			if (linkTitle.get(0).equals("")) {
				slide_me.findViewById(R.id.rlfive4).setVisibility(View.GONE);
			} else {
				slide_me.findViewById(R.id.rl55).setVisibility(View.VISIBLE);
			}
		} else {
			slide_me.findViewById(R.id.rlfive4).setVisibility(View.GONE);
		}
		if (dealerOwnersURL.length() > 0) {
			slide_me.findViewById(R.id.rl55).setVisibility(View.VISIBLE);
		} else {
			slide_me.findViewById(R.id.rlfive5).setVisibility(View.GONE);
		}


		// Row order follows the order of these checks, and DESC carries a code so the click
		// handler does not depend on position. For example, with only dealerAppointmentURL set and
		// NCTRewards "1", the rows are schedule service (1), rewards (4) and documents (6).
		if (dealerOverview.length() > 0) {
			TITLE.add("PROGRAM FEATURES");
			DESC.add("0");
			ICON.add(R.drawable.ic_info_outline_black_24dp);
		}

		if (dealerAppointmentURL.length() > 0) {
			TITLE.add("SCHEDULE SERVICE");
			DESC.add("1");
			ICON.add(R.drawable.service);
		}

		if (dealerNewSalesInventoryURL.length() > 0) {
			TITLE.add("INVENTORY");
			DESC.add("2");
			ICON.add(R.drawable.showroom);
		}

		if (dealerNewSalesSpecialsURL.length() > 0) {
			TITLE.add("SPECIALS");
			DESC.add("3");
			ICON.add(R.drawable.specials);
		}

		if (NCTRewards.equals("1")) {
			TITLE.add("MY REWARDS");
			DESC.add("4");
			ICON.add(R.drawable.rewards);
		}

		if (dealerRoadsideAssistance.length() > 0) {
			TITLE.add("ROADSIDE ASSISTANCE");
			DESC.add("5");
			ICON.add(R.drawable.roadside);
		}

		if (alarmEnabled.equals("1")) {
			TITLE.add("KARR™ ALARM");
			DESC.add("11");
			ICON.add(R.drawable.car);
		}

		if (dealerOwnersURL.length() > 0) {
			TITLE.add("HONDA LINK");
			DESC.add("12");
			ICON.add(R.drawable.salesman);
		}

		if (MemberMallURL.length() > 0) {
			TITLE.add("MEMBER MALL");
			DESC.add("13");
			ICON.add(R.drawable.money);

		}

		// The documents row is added with no condition, so the list has at least this row after a
		// call.
		TITLE.add("DOCUMENTS");
		DESC.add("6");
		ICON.add(R.drawable.photo);

		if (linkTitle.size() > 0) {
			if (!linkTitle.get(0).equals("")) {
				TITLE.add("FINANCIAL LINKS");
				DESC.add("9");
				ICON.add(R.drawable.financial);
			}
		}

		if (dealerBlogRSS.length() > 0) {
			TITLE.add("NEWS");
			DESC.add("10");
			ICON.add(R.drawable.news_image);
		}

		lv = (ListView) this.findViewById(R.id.listView);
		// The adapter reads TITLE and ICON when rows are drawn, so it shows whatever the lists
		// hold at that time.
		lv.setAdapter(new VersionAdapter(this));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

				// Reads the code at the tapped position and runs the matching branch. The codes
				// added above are distinct, so one branch runs per tap.
				if (DESC.get(i).equals("0")) {
					Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(dealerOverview));
					startActivity(i1);
				}

				if (DESC.get(i).equals("1")) {
					Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(dealerAppointmentURL));
					startActivity(i1);
				}

				if (DESC.get(i).equals("2")) {
					Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(dealerNewSalesInventoryURL));
					startActivity(i1);
				}

				if (DESC.get(i).equals("3")) {

					Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(dealerNewSalesSpecialsURL));
					startActivity(i1);
				}

				if (DESC.get(i).equals("4")) {

					// An empty rewards URL opens the in-app rewards screen. Otherwise the URL
					// opens in a browser.
					if(dealerRewardsURL.length()==0){
						Intent intent = new Intent(HomeActivity.this, RewardsActivity.class);
						startActivity(intent);
					}else{
						Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(dealerRewardsURL));
						startActivity(i1);
					}
				}

				if (DESC.get(i).equals("5")) {
					Intent DocumentFourPageScreen = new Intent(HomeActivity.this, RoadsideScreen.class);
					startActivity(DocumentFourPageScreen);
				}

				if (DESC.get(i).equals("6")) {
					Intent DocumentFourPageScreen = new Intent(HomeActivity.this, PhotoCabinetScreen.class);
					startActivity(DocumentFourPageScreen);
				}

				if (DESC.get(i).equals("7")) {
					// Builds a map place address from the GPS position read in onCreate.
					final String googleMapUrl="https://www.google.com/maps/place/@"+lati+","+longi+"/data=!5m1!1e1";
					final Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(googleMapUrl));
					startActivity(mapIntent);
				}

				if (DESC.get(i).equals("8")) {
					Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.gasbuddy.com/"));
					startActivity(i1);
				}

				if (DESC.get(i).equals("9")) {

					Intent intent = new Intent(HomeActivity.this, FinanciallinksScreen.class);
					startActivity(intent);
				}

				if (DESC.get(i).equals("10")) {

					Intent intent = new Intent(HomeActivity.this, RssScreen.class);
					intent.putExtra("url", dealerNews_Url);
					startActivity(intent);
				}

				// Enters the alarm flow, which checks location permission, then Bluetooth, then
				// login.
				if (DESC.get(i).equals("11")) {
					StartAlarmActivity();
				}

				if (DESC.get(i).equals("12")) {

					Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(dealerOwnersURL));
					startActivity(i1);
				}
				if (DESC.get(i).equals("13")) {

					Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(MemberMallURL));
					startActivity(i1);
				}
			}
		});
	}

	/**
	 * Coarse location is required before the alarm flow starts. If it is not yet granted, the flow
	 * resumes from onRequestPermissionsResult under MY_PERMISSIONS_REQUEST_READ_LOCATION.
	 */
	private void StartAlarmActivity() {

		if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
					MY_PERMISSIONS_REQUEST_READ_LOCATION);
			return;
		}
		else
			{
				StartAlarmActivity2();
			}

	}

	/**
	 * Request code for the location prompt of the alarm flow, matched in
	 * onRequestPermissionsResult.
	 */
	private final int MY_PERMISSIONS_REQUEST_READ_LOCATION = 5395;

	/**
	 * Without a Bluetooth adapter it does nothing. With Bluetooth off, it asks to enable it under
	 * request code 5001, and onActivityResult continues to Login when the user accepts. With
	 * Bluetooth on, it calls Login at once.
	 */
	private void StartAlarmActivity2()
	{
		Log.i("NTC APP", "Start Alarm Activity");

		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		if (bluetoothAdapter != null)
		{
			if (!bluetoothAdapter.isEnabled()) {
				Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(enableBtIntent, 5001);
			} else {
				Login();
			}
		}
	}


	/**
	 * Handles two prompts. Code 5001 from the alarm flow continues to Login when accepted.
	 * REQUEST_ENABLE_BT from onCreate restarts this activity with its own intent when accepted, so
	 * onCreate runs again with Bluetooth on, and finishes the activity when refused.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK && requestCode == 5001) {
			Login();
		}

		if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
			startActivity(getIntent());
			finish();
		} else if (requestCode == REQUEST_ENABLE_BT && resultCode != RESULT_OK) {
			finish();
		}
	}

	/**
	 * With a stored session, it logs in again using the saved username and password. Otherwise it
	 * opens the login screen and passes the logo address as "img".
	 */
	public void Login() {
		if (Session.GetInstance(HomeActivity.this).IsLogin()) {
			Log.i("NTC APP", "Already Login");

			CallLogin(Session.GetInstance(HomeActivity.this).getUserDetail().username, Session.GetInstance(HomeActivity.this).getUserDetail().password);

		} else {

			Intent intent = new Intent(HomeActivity.this, CA_LoginActivity.class);
			intent.putExtra("img", logo);
			startActivity(intent);
		}
	}



	/**
	 * Unbinds the beacon consumer before the activity is destroyed, and only when beacons were set
	 * up.
	 */
	@Override
	protected void onDestroy()
	{
		if (mBeaconManager != null) {
			mBeaconManager.unbind(this);
		}
		super.onDestroy();
	}

	/**
	 * Sends the login through Retrofit asynchronously behind a progress dialog. The body, or the
	 * error body for a non-2xx code, is parsed as JSON. On 200, a UsetDTO built from
	 * CorrelationId, ResultCode, ErrorMessage, UserToken and the credentials is stored in the
	 * Session and the device list opens. On 401, the server's Message is shown. Any other code
	 * shows nothing.
	 */
	public void CallLogin(final String uname, final String password)
	{
		final ProgressDialog progressDialog = new ProgressDialog(HomeActivity.this);
		progressDialog.setMessage("Please Wait");
		progressDialog.show();
		progressDialog.setCancelable(false);
		ApiInterface apiinterface = ApiClient.getClient().create(ApiInterface.class);

		// Sends the device model from Build.MODEL together with the username and password.
		Call<JsonObject> call = apiinterface.login("YOUR_API_KEY", Build.MODEL, uname, password);
		call.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response)
			{
				progressDialog.cancel();
				progressDialog.dismiss();

				if (response != null) {
					try {
						// Any failure to read or parse the reply, or a missing key, is caught
						// below, so a malformed reply closes the dialog and shows nothing.
						JSONObject resultab = new JSONObject(response.isSuccessful() ? response.body().toString() : response.errorBody().string());

						if (response.code() == 200)
						{
							UsetDTO usetDTO = new UsetDTO();
							usetDTO.CorrelationId = resultab.getString("CorrelationId");
							usetDTO.ResultCode = resultab.getInt("ResultCode");
							usetDTO.ErrorMessage = resultab.getString("ErrorMessage");
							usetDTO.UserToken = resultab.getString("UserToken");
							usetDTO.username = uname;
							usetDTO.password = password;

							Log.i("NTC APP", "Start Device List Activity");
							Session.GetInstance(HomeActivity.this).setUserDetail(usetDTO);

							Intent intent = new Intent(HomeActivity.this, CA_DeviceListActivity.class);
							startActivity(intent);
						}
						else if (response.code() == 401)
						{
							Toast.makeText(HomeActivity.this, resultab.getString("Message"), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}

			// A transport failure closes the dialog and shows the exception message as a toast.
			// Errors raised while showing the toast are swallowed.
			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				progressDialog.cancel();
				progressDialog.dismiss();

				try {
					Toast.makeText(HomeActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
				}

			}
		});
	}

	/**
	 * Adapter over TITLE and ICON, with one row per TITLE entry. getItem and getItemId both return
	 * the position itself.
	 */
	class VersionAdapter extends BaseAdapter {

		private LayoutInflater layoutInflater;

		public VersionAdapter(HomeActivity context) {
			layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return TITLE.size();
		}

		@Override
		public Object getItem(int i) {
			return i;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		/**
		 * Reuses the row view passed in when there is one, and inflates list_item otherwise. The
		 * icon and title are then read from the same index.
		 */
		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			View v = view;
			ImageView picture;
			TextView name;

			if (v == null) {
				v = layoutInflater.inflate(R.layout.list_item, null);
			}

			picture = (ImageView) v.findViewById(R.id.thumb);
			name = (TextView) v.findViewById(R.id.title);

			picture.setImageResource(ICON.get(i));
			name.setText(TITLE.get(i));

			return v;
		}
	}


	/**
	 * Called once the beacon service bound in getBeaconDataApiCall is ready. It starts ranging one
	 * region per configured beacon, named beacon0, beacon1 and so on, matched on the first
	 * identifier with the other two left null as wildcards. It then registers this activity as the
	 * range notifier. A beacon ID that Identifier.parse rejects ends the loop through the outer
	 * catch, and the notifier is then not added.
	 */
	@Override
	public void onBeaconServiceConnect() {
		Log.e(TAG, "onBeaconServiceConnect: ");
		try {
			for(int i=0;i<controller.beaconData.getBeacons().size(); i++) {
				Log.e(TAG, "onBeaconServiceConnect: "+i);
				Identifier beaconId = Identifier.parse(controller.beaconData.getBeacons().get(i).getBeaconID());
				Region region = new Region("beacon" + i, beaconId, null, null);
				try {
					mBeaconManager.startRangingBeaconsInRegion(region);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}

			mBeaconManager.addRangeNotifier(this);
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the first beacon the collection yields is passed to checkDistance. The local flag
	 * shadows the field of the same name and starts as true on every callback.
	 */
	@Override
	public void didRangeBeaconsInRegion(Collection<org.altbeacon.beacon.Beacon> collection, Region region) {
		if ( collection.size() > 0 ) {
			boolean flag = true;
			for (org.altbeacon.beacon.Beacon beacon : collection) {
				if (flag)
				{
					checkDistance(beacon.getDistance(), beacon.getId1());
					flag = false;
				}
			}
		}
		Log.e(TAG, "didRangeBeaconsInRegion: "+collection.size() );
	}

	/**
	 * Maps config.appConfig onto BeaconData with Gson and stores it on the application object for
	 * the beacon callbacks. It tags the push channel with bundleId, which doInBackground passes as
	 * the app name string. When beaconEnabled is 1, it also sets up ranging and binds this
	 * activity so that onBeaconServiceConnect follows. Any exception stops the remaining steps,
	 * and the parse goes on.
	 */
	public void getBeaconDataApiCall(JSONObject response, String bundleId)
	{

		try
		{
			controller.beaconData = gson.fromJson(response.getJSONObject("appConfig").toString(), BeaconData.class);

			//Enabling the push notifications by default.
			UAirship.shared().getPushManager().setUserNotificationsEnabled(true);

			UAirship.shared().getPushManager().getTags();
			Logger.info("My Application Channel ID: " + UAirship.shared().getPushManager().getChannelId());
			UAirship.shared().getPushManager().editTags().addTag(bundleId).apply();
			UAirship.shared().getPushManager().getTags();

			if (controller.beaconData.getBeaconEnabled() == 1) {

				mBeaconManager = BeaconManager.getInstanceForApplication(mContext);
				// Clearing the parsers first leaves the layout added below as the only one the
				// manager matches.
				mBeaconManager.getBeaconParsers().clear();
				mBeaconManager.getBeaconParsers().add(new BeaconParser().
						setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
				// Sets a 1000 ms pause between foreground scan cycles.
				mBeaconManager.setForegroundBetweenScanPeriod(1000L);
				mBeaconManager.bind(this);
				BeaconManager.setAndroidLScanningDisabled(true);
				BeaconManager.setDebug(false);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Compares the estimated distance with the beaconRange of the first configured beacon,
	 * whichever beacon was seen. For example, with a range of 3.0, a distance of 2.4 passes: while
	 * flag is still true, the notification text is looked up and flag is cleared. A later reading
	 * of 1.0 passes again but raises nothing.
	 */
	public void checkDistance(Double distance, Identifier beaconId) {
		if (distance <= controller.beaconData.getBeacons().get(0).getBeaconRange()) {
			Log.e(TAG, "checkDistance: "+distance);
			if (flag) {
				getNotificationText(beaconId);
				flag = false;
			}
		}
	}

	/**
	 * Compares each configured beacon ID with the seen identifier's string form, ignoring case,
	 * and shows a notification for each match. The return value is "".
	 */
	private String getNotificationText(Identifier beaconId)
	{
		Log.e(TAG, "getNotificationText: "+ beaconId.toString() );
		for(int i=0;i<controller.beaconData.getBeacons().size(); i++)
		{
			if(controller.beaconData.getBeacons().get(i).getBeaconID().equalsIgnoreCase(beaconId.toString())) {

				showNotification(controller.beaconData.getBeacons().get(i).getBeaconMessageTitle(),
						controller.beaconData.getBeacons().get(i).getBeaconMessageBody());
			}
		}

		return "";
	}

	/**
	 * Builds a high-priority notification, with an empty vibration pattern from Lollipop on. From
	 * Android O the channel is created first; creating it again with the same ID does not change
	 * its importance. Every notification uses ID 0, so a new one replaces one still showing.
	 */
	private void showNotification(String mNotificationTitle, String mNotificationText)
	{
		NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(this,"1");
		mNotificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
		mNotificationBuilder.setContentTitle(mNotificationTitle);
		mNotificationBuilder.setContentText(mNotificationText);
		// Overrides the channel ID given to the builder's constructor, so the notification goes to
		// the channel created below.
		mNotificationBuilder.setChannelId("my_channel_01");
		mNotificationBuilder.setSmallIcon(R.drawable.ic_for_notification);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mNotificationBuilder.setVibrate(new long[0]);
		}

		Notification newNotification = mNotificationBuilder.build();

		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

// The id of the channel.
		String id = "my_channel_01";

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
// The user-visible name of the channel.
			CharSequence name = getString(R.string.app_name);

			int importance = NotificationManager.IMPORTANCE_HIGH;

			NotificationChannel mChannel = new NotificationChannel(id, name, importance);

			notificationManager.createNotificationChannel(mChannel);
		}
		notificationManager.notify(0, newNotification);
	}
}
