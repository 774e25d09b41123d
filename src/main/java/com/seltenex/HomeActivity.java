/*
 * Shows a home screen whose counters (coins, chosen card value, four series flags, milestone and
 * shake counts) live in separate SharedPreferences files, and routes taps to other activities.
 * onCreate inflates the layout, then initialize binds views, attaches click handlers and registers
 * Firebase child listeners on "maintenance" and "online", and only after that initializeLogic
 * seeds missing counters, paints backgrounds, starts the banner TimerTasks and wires the four
 * series buttons. Every TimerTask runs on the one shared Timer and hands its work to the UI thread
 * through runOnUiThread, since views may only be touched there. Game tiles open a custom tab and
 * then start a self-rescheduling cycle through the Again view that raises the milestone and shake
 * counts. onDestroy removes both database listeners and cancels the Timer, which stops every
 * pending task at once.
 */
package com.seltenex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HomeActivity extends AppCompatActivity {
	
	/**
	 * Single Timer behind every TimerTask in this screen; once onDestroy cancels it, no further
	 * task can be scheduled on it.
	 */
	private Timer _timer = new Timer();
	
	private ScrollView vscroll1;
	private LinearLayout linear43;
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private TextView oi;
	private Button subscription_buy;
	private TextView subscribe_screen;
	private LinearLayout coin_items;
	private LinearLayout linear33;
	private HorizontalScrollView hscroll1;
	private LinearLayout linear29;
	private TextView cards;
	private LinearLayout linear45;
	private HorizontalScrollView hscroll2;
	private LinearLayout linear26;
	private LinearLayout linear44;
	private ImageView bjf;
	private LinearLayout linear3;
	private LinearLayout coin_box;
	private ImageView imageview4;
	private ImageView imageview3;
	private LinearLayout linear5;
	private TextView coin;
	private ImageView imageview47;
	private ImageView scroll_img;
	private LinearLayout linear47;
	private LinearLayout linear48;
	private ImageView how_use;
	private ImageView imageview27;
	private LinearLayout linear34;
	private ImageView imageview26;
	private ImageView imageview50;
	private LinearLayout linear49;
	private ImageView imageview49;
	private LinearLayout linear23;
	private ImageView imageview16;
	private LinearLayout linear21;
	private LinearLayout linear22;
	private ImageView card_1;
	private LinearLayout linear24;
	private ImageView card_2;
	private LinearLayout linear31;
	private ImageView card_3;
	private LinearLayout linear35;
	private ImageView card_4;
	private LinearLayout linear36;
	private ImageView card_5;
	private ImageView imageview39;
	private LinearLayout linear46;
	private ImageView play_again;
	private LinearLayout game_list;
	private ImageView g1;
	private ImageView g2;
	private ImageView g3;
	private ImageView g4;
	private ImageView g5;
	private TextView loadmore_game;
	private TextView Again;
	private TextView milestone_text;
	private TextView shake_text;
	private ImageView imageview21;
	private LinearLayout linear37;
	private LinearLayout linear38;
	private LinearLayout linear39;
	private ImageView free_s;
	private TextView serie4;
	private TextView serie3;
	private TextView serie2;
	private TextView serie1;
	private ImageView s1;
	private ImageView s2;
	private ImageView s3;
	private ImageView s4;
	private ImageView imageview38;
	private TextView textview1;
	private ImageView imageview35;
	private ImageView imageview36;
	private ImageView imageview37;
	private ImageView profile;
	
	private AlertDialog.Builder d;
	private RequestNetwork r;
	private Vibrator v;
	private SharedPreferences sp;
	private SharedPreferences subscription;
	private FirebaseAuth auth;
	private SharedPreferences cardbuy;
	private SharedPreferences series1;
	private SharedPreferences series2;
	private SharedPreferences series3;
	private SharedPreferences series4;
	private SharedPreferences milestone;
	private SharedPreferences shake;
	
	private TimerTask t;
	/**
	 * Tick counter for the ghanti animation; the task that reaches 4 resets it to 0 so the next
	 * tap starts over.
	 */
	private double refresh = 0;
	/**
	 * Holds the most recently created tap animation task so that its own run body can cancel it.
	 */
	private TimerTask ghanti;
	private HashMap<String, Object> j = new HashMap<>();
	private HashMap<String, Object> details = new HashMap<>();
	/**
	 * Most recent game-cycle task; each game tap cancels it before replacing it, and
	 * initializeLogic assigns a first one so that cancel always has an object to act on.
	 */
	private TimerTask playgame;
	/**
	 * Repeating banner task that alternates scroll_img between two images and links.
	 */
	private TimerTask scroll_time;
	/**
	 * Tick counter for scroll_time, cycled between 1 and 3 by the task itself.
	 */
	private double scroll = 0;
	/**
	 * Repeating task that cycles the bjf image through four frames.
	 */
	private TimerTask profile_scroll;
	/**
	 * Tick counter for profile_scroll, cycled between 1 and 5 by the task itself.
	 */
	private double profile_scrol = 0;
	private TimerTask subscribe;
	/**
	 * Delay task that re-clicks Again five seconds after each reward step, closing the game loop.
	 */
	private TimerTask again_click;
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Remote node whose children decide whether to send the user to the update or maintenance
	 * screen.
	 */
	private DatabaseReference maintenance = _firebase.getReference("maintenance");
	private ChildEventListener _maintenance_child_listener;
	/**
	 * Shared explicit-navigation Intent; every handler calls setClass just before startActivity,
	 * so the target is whatever the latest handler set.
	 */
	private Intent i = new Intent();
	/**
	 * Shared ACTION_VIEW Intent for external links; setData is called just before each
	 * startActivity, so each tap opens its own address.
	 */
	private Intent y = new Intent();
	private Calendar ten_days = Calendar.getInstance();
	private RequestNetwork.RequestListener _r_request_listener;
	private Intent intent = new Intent();
	/**
	 * Remote node whose children supply the free_s image and the two external links.
	 */
	private DatabaseReference online = _firebase.getReference("online");
	private ChildEventListener _online_child_listener;
	private OnCompleteListener<Void> auth_updateEmailListener;
	private OnCompleteListener<Void> auth_updatePasswordListener;
	private OnCompleteListener<Void> auth_emailVerificationSentListener;
	private OnCompleteListener<Void> auth_deleteUserListener;
	private OnCompleteListener<AuthResult> auth_phoneAuthListener;
	private OnCompleteListener<Void> auth_updateProfileListener;
	private OnCompleteListener<AuthResult> auth_googleSignInListener;
	private OnCompleteListener<AuthResult> _auth_create_user_listener;
	private OnCompleteListener<AuthResult> _auth_sign_in_listener;
	private OnCompleteListener<Void> _auth_reset_password_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// setContentView must run before initialize, because findViewById only finds views once
		// the layout is inflated.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.home);
		initialize(_savedInstanceState);

		// Runs after the view binding and before initializeLogic, which is the step that reads the
		// bound views and stored counters.
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds every view and helper object, then attaches handlers; initializeLogic later
	 * re-attaches the s1 to s4 handlers, which replaces the empty ones set here.
	 */
	private void initialize(Bundle _savedInstanceState) {
		vscroll1 = findViewById(R.id.vscroll1);
		linear43 = findViewById(R.id.linear43);
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		linear6 = findViewById(R.id.linear6);
		linear7 = findViewById(R.id.linear7);
		oi = findViewById(R.id.oi);
		subscription_buy = findViewById(R.id.subscription_buy);
		subscribe_screen = findViewById(R.id.subscribe_screen);
		coin_items = findViewById(R.id.coin_items);
		linear33 = findViewById(R.id.linear33);
		hscroll1 = findViewById(R.id.hscroll1);
		linear29 = findViewById(R.id.linear29);
		cards = findViewById(R.id.cards);
		linear45 = findViewById(R.id.linear45);
		hscroll2 = findViewById(R.id.hscroll2);
		linear26 = findViewById(R.id.linear26);
		linear44 = findViewById(R.id.linear44);
		bjf = findViewById(R.id.bjf);
		linear3 = findViewById(R.id.linear3);
		coin_box = findViewById(R.id.coin_box);
		imageview4 = findViewById(R.id.imageview4);
		imageview3 = findViewById(R.id.imageview3);
		linear5 = findViewById(R.id.linear5);
		coin = findViewById(R.id.coin);
		imageview47 = findViewById(R.id.imageview47);
		scroll_img = findViewById(R.id.scroll_img);
		linear47 = findViewById(R.id.linear47);
		linear48 = findViewById(R.id.linear48);
		how_use = findViewById(R.id.how_use);
		imageview27 = findViewById(R.id.imageview27);
		linear34 = findViewById(R.id.linear34);
		imageview26 = findViewById(R.id.imageview26);
		imageview50 = findViewById(R.id.imageview50);
		linear49 = findViewById(R.id.linear49);
		imageview49 = findViewById(R.id.imageview49);
		linear23 = findViewById(R.id.linear23);
		imageview16 = findViewById(R.id.imageview16);
		linear21 = findViewById(R.id.linear21);
		linear22 = findViewById(R.id.linear22);
		card_1 = findViewById(R.id.card_1);
		linear24 = findViewById(R.id.linear24);
		card_2 = findViewById(R.id.card_2);
		linear31 = findViewById(R.id.linear31);
		card_3 = findViewById(R.id.card_3);
		linear35 = findViewById(R.id.linear35);
		card_4 = findViewById(R.id.card_4);
		linear36 = findViewById(R.id.linear36);
		card_5 = findViewById(R.id.card_5);
		imageview39 = findViewById(R.id.imageview39);
		linear46 = findViewById(R.id.linear46);
		play_again = findViewById(R.id.play_again);
		game_list = findViewById(R.id.game_list);
		g1 = findViewById(R.id.g1);
		g2 = findViewById(R.id.g2);
		g3 = findViewById(R.id.g3);
		g4 = findViewById(R.id.g4);
		g5 = findViewById(R.id.g5);
		loadmore_game = findViewById(R.id.loadmore_game);
		Again = findViewById(R.id.Again);
		milestone_text = findViewById(R.id.milestone_text);
		shake_text = findViewById(R.id.shake_text);
		imageview21 = findViewById(R.id.imageview21);
		linear37 = findViewById(R.id.linear37);
		linear38 = findViewById(R.id.linear38);
		linear39 = findViewById(R.id.linear39);
		free_s = findViewById(R.id.free_s);
		serie4 = findViewById(R.id.serie4);
		serie3 = findViewById(R.id.serie3);
		serie2 = findViewById(R.id.serie2);
		serie1 = findViewById(R.id.serie1);
		s1 = findViewById(R.id.s1);
		s2 = findViewById(R.id.s2);
		s3 = findViewById(R.id.s3);
		s4 = findViewById(R.id.s4);
		imageview38 = findViewById(R.id.imageview38);
		textview1 = findViewById(R.id.textview1);
		imageview35 = findViewById(R.id.imageview35);
		imageview36 = findViewById(R.id.imageview36);
		imageview37 = findViewById(R.id.imageview37);
		profile = findViewById(R.id.profile);
		d = new AlertDialog.Builder(this);
		r = new RequestNetwork(this);
		v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Each counter is kept in its own preferences file, read back in initializeLogic, so a key
		// written here survives restarts of this screen.
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		subscription = getSharedPreferences("subscription", Activity.MODE_PRIVATE);
		auth = FirebaseAuth.getInstance();
		cardbuy = getSharedPreferences("cardbuy", Activity.MODE_PRIVATE);
		series1 = getSharedPreferences("series1", Activity.MODE_PRIVATE);
		series2 = getSharedPreferences("series2", Activity.MODE_PRIVATE);
		series3 = getSharedPreferences("series3", Activity.MODE_PRIVATE);
		series4 = getSharedPreferences("series4", Activity.MODE_PRIVATE);
		milestone = getSharedPreferences("milestone", Activity.MODE_PRIVATE);
		shake = getSharedPreferences("shake", Activity.MODE_PRIVATE);
		
		subscription_buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Opens the premium purchase screen through the shared Intent i.
		subscribe_screen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), PremiumBuyActivity.class);
				startActivity(i);
			}
		});
		
		bjf.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		linear3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		coin_box.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View _view) {
				
				return true;
			}
		});
		
		coin_box.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Each tap schedules a new ghanti task at a 300 ms fixed rate starting at once: ticks at
		// 0, 300, 600 and 900 ms raise refresh to 1, 2, 3 and 4, so the icon changes twice, then
		// after about 900 ms the task cancels itself, vibrates for 80 ms and replaces this screen
		// with MainActivity.
		imageview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				ghanti = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								refresh++;
								if (refresh == 2) {
									imageview4.setImageResource(R.drawable.jut);
								}
								if (refresh == 3) {
									imageview4.setImageResource(R.drawable.f5e);
								}
								if (refresh == 4) {
									// Cancelling first stops any later tick from running again
									// after finish.
									ghanti.cancel();
									refresh = 0;
									v.vibrate(80);
									imageview4.setImageResource(R.drawable.treh);
									i.setClass(getApplicationContext(), MainActivity.class);
									startActivity(i);
									// finish closes this screen so it is not left under
									// MainActivity.
									finish();
								}
							}
						});
					}
				};
				_timer.scheduleAtFixedRate(ghanti, 0, 300);
			}
		});
		
		imageview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		coin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Delegates to the imageview26 handler, so both views open the daily games screen.
		imageview47.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				imageview26.performClick();
			}
		});
		
		// Opens the daily bonus screen.
		imageview27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), DailyBonusActivity.class);
				startActivity(i);
			}
		});
		
		imageview26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), DailyGamesActivity.class);
				startActivity(i);
			}
		});
		
		// Opens the shake screen.
		imageview50.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), ShakearnActivity.class);
				startActivity(i);
			}
		});
		
		// Opens the scratch screen.
		imageview49.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), ScratchActivity.class);
				startActivity(i);
			}
		});
		
		// Each of the five card views stores its value the same way: it writes the number into the
		// cards TextView and then saves that text under "Card", so the display and the stored
		// value stay equal. Values are 80, 90, 130, 40 and 200 for card_1 to card_5.
		card_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				cards.setText("80");
				// commit writes synchronously, so the stored value is on disk before
				// CardbuyActivity starts.
				cardbuy.edit().putString("Card", cards.getText().toString()).commit();
				i.setClass(getApplicationContext(), CardbuyActivity.class);
				startActivity(i);
			}
		});
		
		card_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				cards.setText("90");
				cardbuy.edit().putString("Card", cards.getText().toString()).commit();
				i.setClass(getApplicationContext(), CardbuyActivity.class);
				startActivity(i);
			}
		});
		
		card_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				cards.setText("130");
				cardbuy.edit().putString("Card", cards.getText().toString()).commit();
				i.setClass(getApplicationContext(), CardbuyActivity.class);
				startActivity(i);
			}
		});
		
		card_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				cards.setText("40");
				cardbuy.edit().putString("Card", cards.getText().toString()).commit();
				i.setClass(getApplicationContext(), CardbuyActivity.class);
				startActivity(i);
			}
		});
		
		card_5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				cards.setText("200");
				cardbuy.edit().putString("Card", cards.getText().toString()).commit();
				i.setClass(getApplicationContext(), CardbuyActivity.class);
				startActivity(i);
			}
		});
		
		linear46.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Restarts this screen; the pending game task is cancelled before finish so it does not
		// run on the closing instance.
		play_again.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), HomeActivity.class);
				startActivity(i);
				playgame.cancel();
				finish();
			}
		});
		
		// Starts a game cycle: cancels the previous cycle task, opens the game page in a custom
		// tab with a black toolbar and title, then after 2 s swaps the game list for play_again
		// and clicks Again. Again then waits 120 s, adds 10 to milestone and shake, opens
		// PaymentprocessActivity and clicks itself again 5 s later, so each loop takes about 125
		// s; starting from "0", the counts read 10, then 20, and so on.
		g1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Without this cancel, a cycle started from an earlier tile could still fire
				// alongside the new one.
				playgame.cancel();
				final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
				builder.setToolbarColor(0xFF000000);
				builder.setShowTitle(true);
				final CustomTabsIntent intent = builder.build();
				// Pins the custom tab to a browser package; the later package names are tried only
				// if the earlier setPackage call throws.
				try{
					intent.intent.setPackage("com.android.chrome");
				}catch(Exception e){
					try{
					intent.intent.setPackage("com.chrome.beta");
					}catch (Exception e1){
					intent.intent.setPackage("com.chrome.dev");
				}
				}
				// The custom tab opens on top of this activity, which keeps running, so the timers
				// below still fire while the game is shown.
				intent.launchUrl(HomeActivity.this, Uri.parse("https://7382.play.gamezop.com/g/H1pbZUoXIUl"));
				// One-shot task that hides the game list, shows play_again and starts the reward
				// loop by clicking Again.
				playgame = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								playgame.cancel();
								play_again.setVisibility(View.VISIBLE);
								game_list.setVisibility(View.GONE);
								Again.performClick();
							}
						});
					}
				};
				// Two seconds after the tab launches; the task cancels itself on its only run.
				_timer.schedule(playgame, 2000);
				// The Again listener is replaced on every game tap, so only the latest tile's
				// closure runs; all five set the same logic.
				Again.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						playgame = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										playgame.cancel();
										// Parses the shown text as a double, adds 10 and drops the
										// fraction through long, so "10" becomes "20"; a text that
										// is not a number throws NumberFormatException, and
										// initializeLogic seeds it with "0" for that reason.
										milestone_text.setText(String.valueOf((long)(Double.parseDouble(milestone_text.getText().toString()) + 10)));
										// Persists the new milestone count under "m", the key
										// initializeLogic reads on the next start.
										milestone.edit().putString("m", milestone_text.getText().toString()).commit();
										shake_text.setText(String.valueOf((long)(Double.parseDouble(shake_text.getText().toString()) + 10)));
										// Persists the shake count under "Shake", mirroring the
										// milestone step.
										shake.edit().putString("Shake", shake_text.getText().toString()).commit();
										i.setClass(getApplicationContext(), PaymentprocessActivity.class);
										startActivity(i);
										// Re-clicking Again after 5 s schedules a fresh 120 s
										// playgame, which keeps the loop running until playgame is
										// cancelled or the Timer is.
										again_click = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														again_click.cancel();
														Again.performClick();
													}
												});
											}
										};
										_timer.schedule(again_click, 5000);
									}
								});
							}
						};
						// Two minutes before the first reward step of each loop.
						_timer.schedule(playgame, 120000);
					}
				});
			}
		});
		
		// Same game cycle as g1, with a different game address.
		g2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				playgame.cancel();
				final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
				builder.setToolbarColor(0xFF000000);
				builder.setShowTitle(true);
				final CustomTabsIntent intent = builder.build();
				try{
					intent.intent.setPackage("com.android.chrome");
				}catch(Exception e){
					try{
					intent.intent.setPackage("com.chrome.beta");
					}catch (Exception e1){
					intent.intent.setPackage("com.chrome.dev");
				}
				}
				intent.launchUrl(HomeActivity.this, Uri.parse("https://7382.play.gamezop.com/g/rkmJ2aXcCS"));
				playgame = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								playgame.cancel();
								play_again.setVisibility(View.VISIBLE);
								game_list.setVisibility(View.GONE);
								Again.performClick();
							}
						});
					}
				};
				_timer.schedule(playgame, 2000);
				Again.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						playgame = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										playgame.cancel();
										milestone_text.setText(String.valueOf((long)(Double.parseDouble(milestone_text.getText().toString()) + 10)));
										milestone.edit().putString("m", milestone_text.getText().toString()).commit();
										shake_text.setText(String.valueOf((long)(Double.parseDouble(shake_text.getText().toString()) + 10)));
										shake.edit().putString("Shake", shake_text.getText().toString()).commit();
										i.setClass(getApplicationContext(), PaymentprocessActivity.class);
										startActivity(i);
										again_click = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														again_click.cancel();
														Again.performClick();
													}
												});
											}
										};
										_timer.schedule(again_click, 5000);
									}
								});
							}
						};
						_timer.schedule(playgame, 120000);
					}
				});
			}
		});
		
		// Same game cycle as g1, with a different game address.
		g3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				playgame.cancel();
				final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
				builder.setToolbarColor(0xFF000000);
				builder.setShowTitle(true);
				final CustomTabsIntent intent = builder.build();
				try{
					intent.intent.setPackage("com.android.chrome");
				}catch(Exception e){
					try{
					intent.intent.setPackage("com.chrome.beta");
					}catch (Exception e1){
					intent.intent.setPackage("com.chrome.dev");
				}
				}
				intent.launchUrl(HomeActivity.this, Uri.parse("https://7382.play.gamezop.com/g/BkXW1a__"));
				playgame = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								playgame.cancel();
								play_again.setVisibility(View.VISIBLE);
								game_list.setVisibility(View.GONE);
								Again.performClick();
							}
						});
					}
				};
				_timer.schedule(playgame, 2000);
				Again.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						playgame = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										playgame.cancel();
										milestone_text.setText(String.valueOf((long)(Double.parseDouble(milestone_text.getText().toString()) + 10)));
										milestone.edit().putString("m", milestone_text.getText().toString()).commit();
										shake_text.setText(String.valueOf((long)(Double.parseDouble(shake_text.getText().toString()) + 10)));
										shake.edit().putString("Shake", shake_text.getText().toString()).commit();
										i.setClass(getApplicationContext(), PaymentprocessActivity.class);
										startActivity(i);
										again_click = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														again_click.cancel();
														Again.performClick();
													}
												});
											}
										};
										_timer.schedule(again_click, 5000);
									}
								});
							}
						};
						_timer.schedule(playgame, 120000);
					}
				});
			}
		});
		
		// Same game cycle as g1, with a different game address.
		g4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				playgame.cancel();
				final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
				builder.setToolbarColor(0xFF000000);
				builder.setShowTitle(true);
				final CustomTabsIntent intent = builder.build();
				try{
					intent.intent.setPackage("com.android.chrome");
				}catch(Exception e){
					try{
					intent.intent.setPackage("com.chrome.beta");
					}catch (Exception e1){
					intent.intent.setPackage("com.chrome.dev");
				}
				}
				intent.launchUrl(HomeActivity.this, Uri.parse("https://7382.play.gamezop.com/g/wMm3YDfJC"));
				playgame = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								playgame.cancel();
								play_again.setVisibility(View.VISIBLE);
								game_list.setVisibility(View.GONE);
								Again.performClick();
							}
						});
					}
				};
				_timer.schedule(playgame, 2000);
				Again.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						playgame = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										playgame.cancel();
										milestone_text.setText(String.valueOf((long)(Double.parseDouble(milestone_text.getText().toString()) + 10)));
										milestone.edit().putString("m", milestone_text.getText().toString()).commit();
										shake_text.setText(String.valueOf((long)(Double.parseDouble(shake_text.getText().toString()) + 10)));
										shake.edit().putString("Shake", shake_text.getText().toString()).commit();
										i.setClass(getApplicationContext(), PaymentprocessActivity.class);
										startActivity(i);
										again_click = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														again_click.cancel();
														Again.performClick();
													}
												});
											}
										};
										_timer.schedule(again_click, 5000);
									}
								});
							}
						};
						_timer.schedule(playgame, 120000);
					}
				});
			}
		});
		
		// Same game cycle as g1, with a different game address.
		g5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				playgame.cancel();
				final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
				builder.setToolbarColor(0xFF000000);
				builder.setShowTitle(true);
				final CustomTabsIntent intent = builder.build();
				try{
					intent.intent.setPackage("com.android.chrome");
				}catch(Exception e){
					try{
					intent.intent.setPackage("com.chrome.beta");
					}catch (Exception e1){
					intent.intent.setPackage("com.chrome.dev");
				}
				}
				intent.launchUrl(HomeActivity.this, Uri.parse("https://7382.play.gamezop.com/g/BJm9VfCmp"));
				playgame = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								playgame.cancel();
								play_again.setVisibility(View.VISIBLE);
								game_list.setVisibility(View.GONE);
								Again.performClick();
							}
						});
					}
				};
				_timer.schedule(playgame, 2000);
				Again.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						playgame = new TimerTask() {
							@Override
							public void run() {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										playgame.cancel();
										milestone_text.setText(String.valueOf((long)(Double.parseDouble(milestone_text.getText().toString()) + 10)));
										milestone.edit().putString("m", milestone_text.getText().toString()).commit();
										shake_text.setText(String.valueOf((long)(Double.parseDouble(shake_text.getText().toString()) + 10)));
										shake.edit().putString("Shake", shake_text.getText().toString()).commit();
										i.setClass(getApplicationContext(), PaymentprocessActivity.class);
										startActivity(i);
										again_click = new TimerTask() {
											@Override
											public void run() {
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														again_click.cancel();
														Again.performClick();
													}
												});
											}
										};
										_timer.schedule(again_click, 5000);
									}
								});
							}
						};
						_timer.schedule(playgame, 120000);
					}
				});
			}
		});
		
		// Opens the full daily games list, the same target as imageview26.
		loadmore_game.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), DailyGamesActivity.class);
				startActivity(i);
			}
		});
		
		s1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		s2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		s3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		s4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Delegates to imageview26 like imageview47 does, opening the daily games screen.
		imageview38.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				imageview26.performClick();
			}
		});
		
		// Opens the card market screen.
		imageview36.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), CardMarketActivity.class);
				startActivity(i);
			}
		});
		
		// Opens the coin shop screen.
		imageview37.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), CoinShopActivity.class);
				startActivity(i);
			}
		});
		
		// Opens the profile screen.
		profile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), ProfileActivity.class);
				startActivity(i);
			}
		});
		
		// onChildAdded fires once for each existing child when the listener is attached and again
		// for each new child. For a child with maintenance "on" and version 101 nothing happens;
		// with "on" and version 102 the update screen opens; with any other maintenance value the
		// maintenance screen opens whatever the version is.
		_maintenance_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// A child without a "maintenance" or "version" field makes get return null, and
				// toString on it throws NullPointerException.
				if (_childValue.get("maintenance").toString().equals("on")) {
					// The version text is parsed as a double and compared with the constant 101,
					// so "101" and "101.0" both match.
					if (101 != Double.parseDouble(_childValue.get("version").toString())) {
						i.setClass(getApplicationContext(), AppUpdateActivity.class);
						startActivity(i);
					}
				}
				else {
					i.setClass(getApplicationContext(), MaintenanceActivity.class);
					startActivity(i);
				}
			}
			
			// Values are read but not acted on, so changes after the first load do not trigger
			// navigation.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		// Registration happens here, during onCreate; onDestroy removes this same listener object.
		maintenance.addChildEventListener(_maintenance_child_listener);
		
		_r_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
		
		// For each child of "online", loads the image address in "freeS_img" into free_s with
		// Glide and rebinds free_s and how_use to open the "freeS_link" and "how2use_link"
		// addresses. With several children, the last one delivered wins, because each call
		// replaces the image and both click listeners.
		_online_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// A missing "freeS_img" field makes get return null and toString throw
				// NullPointerException.
				Glide.with(getApplicationContext()).load(Uri.parse(_childValue.get("freeS_img").toString())).into(free_s);
				// The listener captures this child's _childValue, so the link opened is the one
				// from this snapshot, not a later change.
				free_s.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						y.setAction(Intent.ACTION_VIEW);
						y.setData(Uri.parse(_childValue.get("freeS_link").toString()));
						startActivity(y);
					}
				});
				how_use.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						y.setAction(Intent.ACTION_VIEW);
						y.setData(Uri.parse(_childValue.get("how2use_link").toString()));
						startActivity(y);
					}
				});
			}
			
			// Changed and removed children are decoded but not applied, so free_s keeps the image
			// and links from onChildAdded.
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		// Paired with removeEventListener in onDestroy, which stops callbacks once the screen is
		// gone.
		online.addChildEventListener(_online_child_listener);
		
		// The auth completion listeners below read the task outcome and, where they compute a
		// message, fall back to an empty string when the task carries no exception.
		auth_updateEmailListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
			}
		};
		
		auth_updatePasswordListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
			}
		};
		
		auth_emailVerificationSentListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
			}
		};
		
		auth_deleteUserListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
			}
		};
		
		auth_phoneAuthListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean success = task.isSuccessful();
				final String errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		auth_updateProfileListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
			}
		};
		
		auth_googleSignInListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
			}
		};
		
		_auth_create_user_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
			}
		};
		
		_auth_sign_in_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
			}
		};
		
		// This listener reads only the success flag, without an error message.
		_auth_reset_password_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> _param1) {
				final boolean _success = _param1.isSuccessful();
				
			}
		};
	}
	
	/**
	 * Seeds each counter on first run: a missing or empty value is written back as "0" and shown,
	 * otherwise the stored text is shown. The card value is the exception, staying empty. The four
	 * series keys are stored as "0" but shown as empty text, which is not "on", so a new user gets
	 * the purchase handlers below.
	 */
	private void initializeLogic() {
		// getString returns the default "" when the key is absent, so the absent key and the empty
		// value are handled the same way.
		if (sp.getString("coin", "").equals("")) {
			sp.edit().putString("coin", "0").commit();
			coin.setText("0");
		}
		else {
			coin.setText(sp.getString("coin", ""));
		}
		if (cardbuy.getString("Card", "").equals("")) {
			cardbuy.edit().putString("Card", "").commit();
			cards.setText("");
		}
		else {
			cards.setText(cardbuy.getString("Card", ""));
		}
		// The anonymous subclass adds getIns, which sets radius and color and returns the same
		// drawable so it can be built in one expression: 100 px corners and dark grey fill.
		coin_box.setBackground(new GradientDrawable()  { 
		public GradientDrawable getIns(int a, int b)  { 
		setCornerRadius(a); 
		setColor(b); 
		return this; 
		} 
		}.getIns(100, 0xFF212121));
		if (series1.getString("s1", "").equals("")) {
			series1.edit().putString("s1", "0").commit();
			serie1.setText("");
		}
		else {
			serie1.setText(series1.getString("s1", ""));
		}
		if (series2.getString("s2", "").equals("")) {
			series2.edit().putString("s2", "0").commit();
			serie2.setText("");
		}
		else {
			serie2.setText(series2.getString("s2", ""));
		}
		if (series3.getString("s3", "").equals("")) {
			series3.edit().putString("s3", "0").commit();
			serie3.setText("");
		}
		else {
			serie3.setText(series3.getString("s3", ""));
		}
		if (series4.getString("s4", "").equals("")) {
			series4.edit().putString("s4", "0").commit();
			serie4.setText("");
		}
		else {
			serie4.setText(series4.getString("s4", ""));
		}
		if (milestone.getString("m", "").equals("")) {
			milestone.edit().putString("m", "0").commit();
			milestone_text.setText("0");
		}
		else {
			milestone_text.setText(milestone.getString("m", ""));
		}
		if (shake.getString("Shake", "").equals("")) {
			shake.edit().putString("Shake", "0").commit();
			shake_text.setText("0");
		}
		else {
			shake_text.setText(shake.getString("Shake", ""));
		}
		// Both gradient colors are black, so the fill is solid; the radii array holds x and y
		// pairs for top-left, top-right, bottom-right and bottom-left, so only the top corners are
		// rounded by 79 px.
		int[] colorthb = new int[]{0xFF000000,0xFF000000};
		android.graphics.drawable.GradientDrawable thbimg = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, colorthb);
		thbimg.setCornerRadii(new float[]{79f,79f,79f,79f,0f,0f,0f,0f});
		thbimg.setStroke(0,0xFF000000);
		linear26.setElevation(0);
		linear26.setBackground(thbimg);
		// A task that does nothing, scheduled after 1 s, which gives playgame a value before any
		// game tile can call cancel on it.
		playgame = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						
					}
				});
			}
		};
		_timer.schedule(playgame, 1000);
		// play_again stays hidden until a game cycle's first task shows it.
		play_again.setVisibility(View.GONE);
		// Runs every 5 s from time zero: scroll becomes 1 (no change), then 2 at 5 s (first image
		// and link), then 3 at 10 s (second image and link, reset to 1), so from then on the
		// banner flips every 5 s.
		scroll_time = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						scroll++;
						if (scroll == 2) {
							scroll_img.setImageResource(R.drawable.f6r);
							scroll_img.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									y.setAction(Intent.ACTION_VIEW);
									y.setData(Uri.parse("https://t.me/example_channel"));
									startActivity(y);
								}
							});
						}
						if (scroll == 3) {
							scroll_img.setImageResource(R.drawable.y6trf);
							scroll_img.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									y.setAction(Intent.ACTION_VIEW);
									y.setData(Uri.parse("https://youtube.com/@examplechannel"));
									startActivity(y);
								}
							});
							// Resetting to 1 rather than 0 makes the next tick land on 2 at once,
							// skipping the idle first step.
							scroll = 1;
						}
					}
				});
			}
		};
		_timer.scheduleAtFixedRate(scroll_time, 0, 5000);
		// Runs every 200 ms: ticks 2 to 5 show four frames in turn and tick 5 resets to 1, so one
		// full cycle takes 800 ms after the first idle tick.
		profile_scroll = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						profile_scrol++;
						if (profile_scrol == 2) {
							bjf.setImageResource(R.drawable.try8);
						}
						if (profile_scrol == 3) {
							bjf.setImageResource(R.drawable.t7td);
						}
						if (profile_scrol == 4) {
							bjf.setImageResource(R.drawable.y6r);
						}
						if (profile_scrol == 5) {
							bjf.setImageResource(R.drawable.g65f);
							profile_scrol = 1;
						}
					}
				});
			}
		};
		_timer.scheduleAtFixedRate(profile_scroll, 0, 200);
		// An owned series ("on") opens its video and shows its owned image; otherwise the tap runs
		// a purchase flow. Prices are 30, 20, 25 and 50 coins for s1 to s4.
		if (serie1.getText().toString().equals("on")) {
			s1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					y.setAction(Intent.ACTION_VIEW);
					y.setData(Uri.parse("https://youtu.be/lIcyv_pBFjI?si=CdhNRHk2QDEAzvvM"));
					startActivity(y);
				}
			});
			s1.setImageResource(R.drawable.heu);
		}
		else {
			s1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The pair of comparisons means at least 30 coins; with 29 the toast appears,
					// with 30 or more the confirm dialog opens.
					if (!((Double.parseDouble(coin.getText().toString()) == 30) || (Double.parseDouble(coin.getText().toString()) > 30))) {
						SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Coin");
					}
					else {
						// The dialog builder d is shared by all four buttons; each tap sets its
						// message and buttons again before showing, so it always carries this
						// series' action.
						d.setMessage("Are You Sure You Want To Buy?");
						d.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int _which) {
								// Subtracts the price from the shown coin text and saves it; with
								// 45 coins the new value is 15, written under "coin".
								coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) - 30)));
								sp.edit().putString("coin", coin.getText().toString()).commit();
								serie1.setText("on");
								// Marks the series as owned under "s1" so the next start takes the
								// owned branch above.
								series1.edit().putString("s1", serie1.getText().toString()).commit();
								SketchwareUtil.showMessage(getApplicationContext(), "Successfully!");
								// Restarting the screen makes initializeLogic run again, which
								// re-reads the flag and rewires s1 to its video link.
								i.setClass(getApplicationContext(), HomeActivity.class);
								startActivity(i);
								finish();
							}
						});
						d.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								
							}
						});
						d.create().show();
					}
				}
			});
		}
		// Same flow as s1, with a price of 20 coins and key "s2".
		if (serie2.getText().toString().equals("on")) {
			s2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					y.setAction(Intent.ACTION_VIEW);
					y.setData(Uri.parse("https://youtu.be/x5nWwqiOo-c?si=l58xpLm7GuVPjmIh"));
					startActivity(y);
				}
			});
			s2.setImageResource(R.drawable.gut);
		}
		else {
			s2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (!((Double.parseDouble(coin.getText().toString()) == 20) || (Double.parseDouble(coin.getText().toString()) > 20))) {
						SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Coin");
					}
					else {
						d.setMessage("Are You Sure You Want To Buy?");
						d.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int _which) {
								coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) - 20)));
								sp.edit().putString("coin", coin.getText().toString()).commit();
								serie2.setText("on");
								series2.edit().putString("s2", serie2.getText().toString()).commit();
								SketchwareUtil.showMessage(getApplicationContext(), "Successfully!");
								i.setClass(getApplicationContext(), HomeActivity.class);
								startActivity(i);
								finish();
							}
						});
						d.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								
							}
						});
						d.create().show();
					}
				}
			});
		}
		// Same flow as s1, with a price of 25 coins and key "s3".
		if (serie3.getText().toString().equals("on")) {
			s3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					y.setAction(Intent.ACTION_VIEW);
					y.setData(Uri.parse("https://youtu.be/0XgJr6hIeuc?si=L6u28aPPBNPYlZVL"));
					startActivity(y);
				}
			});
			s3.setImageResource(R.drawable.kkj);
		}
		else {
			s3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (!((Double.parseDouble(coin.getText().toString()) == 25) || (Double.parseDouble(coin.getText().toString()) > 25))) {
						SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Coin");
					}
					else {
						d.setMessage("Are You Sure You Want To Buy?");
						d.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int _which) {
								coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) - 25)));
								sp.edit().putString("coin", coin.getText().toString()).commit();
								serie3.setText("on");
								series3.edit().putString("s3", serie3.getText().toString()).commit();
								SketchwareUtil.showMessage(getApplicationContext(), "Successfully!");
								i.setClass(getApplicationContext(), HomeActivity.class);
								startActivity(i);
								finish();
							}
						});
						d.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								
							}
						});
						d.create().show();
					}
				}
			});
		}
		// Same flow as s1, with a price of 50 coins and key "s4".
		if (serie4.getText().toString().equals("on")) {
			s4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					y.setAction(Intent.ACTION_VIEW);
					y.setData(Uri.parse("https://youtu.be/2GUQPyd7u10?si=WBU_6h3R4lA0bISN"));
					startActivity(y);
				}
			});
			s4.setImageResource(R.drawable.gu3);
		}
		else {
			s4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (!((Double.parseDouble(coin.getText().toString()) == 50) || (Double.parseDouble(coin.getText().toString()) > 50))) {
						SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Coin");
					}
					else {
						d.setMessage("Are You Sure You Want To Buy?");
						d.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int _which) {
								coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) - 50)));
								sp.edit().putString("coin", coin.getText().toString()).commit();
								serie4.setText("on");
								series4.edit().putString("s4", serie4.getText().toString()).commit();
								SketchwareUtil.showMessage(getApplicationContext(), "Successfully!");
								i.setClass(getApplicationContext(), HomeActivity.class);
								startActivity(i);
								finish();
							}
						});
						d.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								
							}
						});
						d.create().show();
					}
				}
			});
		}
	}
	
	/**
	 * With an empty body and no call to super, the back key does not close this screen.
	 */
	@Override
	public void onBackPressed() {
		
	}
	
	/**
	 * Removing both listeners stops Firebase callbacks into a destroyed activity, and cancelling
	 * the Timer discards every pending banner, animation and game task together.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		maintenance.removeEventListener(_maintenance_child_listener);
		online.removeEventListener(_online_child_listener);
		_timer.cancel();
	}
	/**
	 * Shows the text as a short toast on the application context.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's left edge in window coordinates, read from the first element of the array
	 * getLocationInWindow fills.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	/**
	 * Returns the view's top edge in window coordinates, read from the second element of the same
	 * array.
	 */
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Inclusive on both ends: for 3 and 5, nextInt(3) gives 0 to 2 and adding 3 yields 3 to 5.
	 * When _max is below _min the bound is zero or negative and nextInt throws
	 * IllegalArgumentException.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Returns the positions whose checked state is true, as doubles; entries stored as false are
	 * skipped.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dp to pixels with the current display density; 16 dp on a density of 2.0 gives
	 * 32.0.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Current display width in pixels from the resources' display metrics.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	/**
	 * Current display height in pixels from the resources' display metrics.
	 */
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
