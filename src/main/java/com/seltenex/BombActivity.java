/*
 * Runs a four-box pick screen that grants coins, counts picks against a limit of 15 and locks the
 * boxes for a cooldown once that limit is hit. Every background job is a TimerTask on one shared
 * Timer, and each posts its UI work back through runOnUiThread. A 500 ms task swaps which reward
 * set the box listeners carry, and a 1 s task hides the boxes while a stored lock time still lies
 * ahead. A pick cancels the cycling task and clicks the timer view, which either starts a 2 s
 * progress task that restarts the activity or, at 15 picks, resets the count and stores the lock
 * time. Coins, pick count and lock time persist as strings in three SharedPreferences files, and
 * onDestroy cancels the shared Timer.
 */
package com.seltenex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class BombActivity extends AppCompatActivity {
	
	/**
	 * Single Timer that runs every task in this activity: cooldown check, box cycling, progress
	 * ticks and the delayed tab launch. Cancelling it in onDestroy discards all of them at once.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Phase of the cycling task, moving 1, 2, 3 and back to 0; only phases 1 and 2 install box
	 * listeners.
	 */
	private double number = 0;
	/**
	 * Number of progress ticks run so far; onBackPressed reads it to tell whether a pick has
	 * started the tick task.
	 */
	private double stop = 0;
	
	private LinearLayout linear1;
	private LinearLayout linear25;
	private LinearLayout linear29;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout linear13;
	private LinearLayout linear14;
	private LinearLayout linear20;
	private LinearLayout linear21;
	private ImageView timer;
	private LinearLayout linear28;
	private TextView textview1;
	private TextView bomb_tex;
	private LinearLayout linear5;
	private LinearLayout linear4;
	private LinearLayout linear27;
	private TextView textview2;
	private ImageView box1;
	private LinearLayout linear7;
	private ImageView box2;
	private ImageView box3;
	private LinearLayout linear9;
	private ImageView box4;
	private LinearLayout linear15;
	private LinearLayout linear19;
	private TextView play_time;
	private LinearLayout linear22;
	private LinearLayout linear16;
	private ImageView imageview10;
	private LinearLayout linear17;
	private TextView coin;
	private LinearLayout linear18;
	private ImageView imageview11;
	private LinearLayout linear26;
	
	/**
	 * Shared by the cycling task and the tick task. t.cancel() stops whichever task was stored here
	 * last, so the order of the assignments matters.
	 */
	private TimerTask t;
	/**
	 * Holds the coin balance as text under "coin".
	 */
	private SharedPreferences sp;
	/**
	 * One Intent reused for every screen change; each use calls setClass first, so the last target
	 * set wins.
	 */
	private Intent i = new Intent();
	private Vibrator v;
	/**
	 * Cooldown polling task, kept in a field so its own run can cancel it once the lock has
	 * passed.
	 */
	private TimerTask boomb;
	/**
	 * Holds the pick count as text under "bom10".
	 */
	private SharedPreferences boom;
	/**
	 * Holds the end of the cooldown, in epoch milliseconds as text, under "ten"; a missing key
	 * means no lock.
	 */
	private SharedPreferences daily_limiy;
	/**
	 * Reused both to compute the lock end and to read the current time in the cooldown task.
	 */
	private Calendar lock_time = Calendar.getInstance();
	/**
	 * Created lazily by _custom_loading and then reused, so repeated shows do not stack dialogs.
	 */
	private ProgressDialog coreprog;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.bomb);
		// Must run before initializeLogic, which reads the views and preference files bound here.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds the layout views, opens the three preference files and the vibrator, and installs the
	 * click handlers for the timer view, box1 and imageview11.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear25 = findViewById(R.id.linear25);
		linear29 = findViewById(R.id.linear29);
		linear2 = findViewById(R.id.linear2);
		linear3 = findViewById(R.id.linear3);
		linear13 = findViewById(R.id.linear13);
		linear14 = findViewById(R.id.linear14);
		linear20 = findViewById(R.id.linear20);
		linear21 = findViewById(R.id.linear21);
		timer = findViewById(R.id.timer);
		linear28 = findViewById(R.id.linear28);
		textview1 = findViewById(R.id.textview1);
		bomb_tex = findViewById(R.id.bomb_tex);
		linear5 = findViewById(R.id.linear5);
		linear4 = findViewById(R.id.linear4);
		linear27 = findViewById(R.id.linear27);
		textview2 = findViewById(R.id.textview2);
		box1 = findViewById(R.id.box1);
		linear7 = findViewById(R.id.linear7);
		box2 = findViewById(R.id.box2);
		box3 = findViewById(R.id.box3);
		linear9 = findViewById(R.id.linear9);
		box4 = findViewById(R.id.box4);
		linear15 = findViewById(R.id.linear15);
		linear19 = findViewById(R.id.linear19);
		play_time = findViewById(R.id.play_time);
		linear22 = findViewById(R.id.linear22);
		linear16 = findViewById(R.id.linear16);
		imageview10 = findViewById(R.id.imageview10);
		linear17 = findViewById(R.id.linear17);
		coin = findViewById(R.id.coin);
		linear18 = findViewById(R.id.linear18);
		imageview11 = findViewById(R.id.imageview11);
		linear26 = findViewById(R.id.linear26);
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		boom = getSharedPreferences("boom", Activity.MODE_PRIVATE);
		daily_limiy = getSharedPreferences("daily_limiy", Activity.MODE_PRIVATE);
		
		// Reached through performClick from a box pick, since the view is set non-clickable below.
		// The count is read back from the label text, so the label and "bom10" have to stay in
		// step.
		timer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// True for any count of 15 or more; for example a label of "15" becomes "0", and
				// "17" becomes "2".
				if ((Double.parseDouble(bomb_tex.getText().toString()) == 15) || (Double.parseDouble(bomb_tex.getText().toString()) > 15)) {
					// Limit reached: take 15 off the count and lock the boxes for 15 hours
					bomb_tex.setText(String.valueOf((long)(Double.parseDouble(bomb_tex.getText().toString()) - 15)));
					boom.edit().putString("bom10", bomb_tex.getText().toString()).commit();
					lock_time = Calendar.getInstance();
					lock_time.add(Calendar.HOUR, 15);
					// The lock is stored as milliseconds in text form; _StartTimer's task, which
					// keeps polling while the key is empty, hides the boxes on its next one-second
					// tick.
					daily_limiy.edit().putString("ten", String.valueOf(lock_time.getTimeInMillis())).commit();
				}
				else {
					linear21.setVisibility(View.VISIBLE);
					// Adds one and casts to long, so the label keeps an integer form; for example
					// "4" becomes "5" and is written straight back to "bom10".
					bomb_tex.setText(String.valueOf((long)(Double.parseDouble(bomb_tex.getText().toString()) + 1)));
					boom.edit().putString("bom10", bomb_tex.getText().toString()).commit();
					// stop is not reset here. It starts at 0 only because the restart at the end
					// builds a fresh activity instance with its fields at their initial values.
					t = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// stop is raised after the checks, so the first tick, which
									// runs at 0 ms, shows "\u2707 1". Each later label follows
									// 2 s after the one before.
									if (stop == 0) {
										play_time.setText("\u2707 1");
									}
									if (stop == 1) {
										play_time.setText("\u2707 5");
									}
									if (stop == 2) {
										play_time.setText("\u2707 10");
									}
									if (stop == 3) {
										play_time.setText("\u2707 16");
									}
									if (stop == 4) {
										play_time.setText("\u2707 21");
									}
									if (stop == 5) {
										play_time.setText("\u2707 24");
									}
									if (stop == 6) {
										play_time.setText("\u2707 30");
									}
									if (stop == 7) {
										play_time.setText("\u2707 36");
									}
									if (stop == 8) {
										play_time.setText("\u2707 39");
									}
									if (stop == 9) {
										play_time.setText("\u2707 45");
									}
									if (stop == 10) {
										play_time.setText("\u2707 52");
									}
									if (stop == 11) {
										play_time.setText("\u2707 57");
									}
									if (stop == 12) {
										play_time.setText("\u2707 61");
									}
									if (stop == 13) {
										play_time.setText("\u2707 66");
									}
									if (stop == 14) {
										play_time.setText("\u2707 70");
									}
									if (stop == 15) {
										play_time.setText("\u2707 74");
									}
									if (stop == 16) {
										play_time.setText("\u2707 79");
									}
									if (stop == 17) {
										play_time.setText("\u2707 81");
									}
									if (stop == 18) {
										play_time.setText("\u2707 84");
									}
									if (stop == 19) {
										play_time.setText("\u2707 88");
									}
									if (stop == 20) {
										play_time.setText("\u2707 92");
									}
									if (stop == 21) {
										play_time.setText("\u2707 95");
									}
									if (stop == 22) {
										play_time.setText("\u2707 97");
									}
									if (stop == 23) {
										play_time.setText("\u2707 98");
									}
									if (stop == 24) {
										play_time.setText("\u2707 99");
									}
									if (stop == 25) {
										play_time.setText("\u2707 100");
									}
									// Reached at 52 s, on the 27th tick. The activity restarts
									// itself here, and closing this one stops its tasks.
									if (stop == 26) {
										play_time.setText("Charged !");
										// Starting a new instance and finishing this one resets
										// number and stop, and the finish leads to onDestroy
										// cancelling this instance's Timer.
										i.setClass(getApplicationContext(), BombActivity.class);
										startActivity(i);
										finish();
									}
									stop++;
								}
							});
						}
					};
					// Scheduled on the shared Timer, so onDestroy's cancel also stops it if the
					// screen closes early.
					_timer.scheduleAtFixedRate(t, 0, 2000);
				}
			}
		});
		
		// Only a pick clicks the timer; a tap on the icon itself does nothing.
		timer.setClickable(false);
		// Placeholder only; the cycling task replaces this listener on its first run at 0 ms.
		box1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Shows the loading dialog, then after 350 ms dismisses it and opens a fixed page in a
		// custom tab with a black toolbar and the page title shown.
		imageview11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_custom_loading(true);
				TimerTask tab = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								_custom_loading(false);
								CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
								builder.setToolbarColor(0xFF000000);
								builder.setShowTitle(true);
								CustomTabsIntent intent = builder.build();
								// Pins the tab intent to a browser package name, with the other
								// two names as fallbacks in the catch blocks.
								try {
									intent.intent.setPackage("com.android.chrome");
									} catch (Exception e) {
									try {
										intent.intent.setPackage("com.chrome.beta");
										} catch (Exception f) {
										intent.intent.setPackage("com.chrome.dev");
									}
								}
								intent.launchUrl(BombActivity.this, Uri.parse("http://327.go.qureka.com/"));
							}
						});
					}
				};
				// One-shot run on the shared Timer; the 350 ms delay keeps the loading dialog on
				// screen briefly before the tab opens.
				_timer.schedule(tab, 350);
			}
		});
	}
	
	/**
	 * Starts the cooldown poll, styles four layouts, loads the stored coin and pick counts into
	 * their labels, then starts the box-cycling task.
	 */
	private void initializeLogic() {
		// Scheduled ahead of the cycling task, so on the shared Timer the cooldown check for time
		// 0 is queued first.
		_StartTimer();
		// Both gradient stops are the same color, giving a flat fill; the eight radii are x and y
		// pairs for the four corners, and a stroke width of 0 draws no border.
		int[] colors = new int[] { 0xFF242426, 0xFF242426 }; GradientDrawable  gradientdrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		gradientdrawable.setCornerRadii(new float[] {32, 32, 32, 32, 32, 32, 32, 32});
		gradientdrawable.setStroke(0, 0xFF000000);
		linear3.setElevation(0);
		linear3.setBackground(gradientdrawable);
		int[] colors_1 = new int[] { 0xFF323233, 0xFF323233 }; GradientDrawable  gradientdrawable_1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors_1);
		// A radius of 360 exceeds half of most view heights, which rounds the ends fully.
		gradientdrawable_1.setCornerRadii(new float[] {360, 360, 360, 360, 360, 360, 360, 360});
		gradientdrawable_1.setStroke(0, 0xFF000000);
		linear15.setElevation(0);
		linear15.setBackground(gradientdrawable_1);
		int[] colors_2 = new int[] { 0xFF20201F, 0xFF20201F }; GradientDrawable  gradientdrawable_2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors_2);
		gradientdrawable_2.setCornerRadii(new float[] {18, 18, 18, 18, 18, 18, 18, 18});
		gradientdrawable_2.setStroke(0, 0xFF000000);
		linear14.setElevation(5);
		linear14.setBackground(gradientdrawable_2);
		int[] colors_3 = new int[] { 0xFF242524, 0xFF242524 }; GradientDrawable  gradientdrawable_3 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors_3);
		gradientdrawable_3.setCornerRadii(new float[] {34, 34, 34, 34, 34, 34, 34, 34});
		gradientdrawable_3.setStroke(0, 0xFF000000);
		linear28.setElevation(0);
		linear28.setBackground(gradientdrawable_3);
		// An empty read means no balance was ever saved; "0" is written back so later parses of
		// the label succeed.
		if (sp.getString("coin", "").equals("")) {
			sp.edit().putString("coin", "0").commit();
			coin.setText("0");
		}
		else {
			coin.setText(sp.getString("coin", ""));
		}
		// Same defaulting as the coin balance, for the pick count under "bom10".
		if (boom.getString("bom10", "").equals("")) {
			boom.edit().putString("bom10", "0").commit();
			bomb_tex.setText("0");
		}
		else {
			bomb_tex.setText(boom.getString("bom10", ""));
		}
		// Cycles the box rewards every 500 ms until a box is picked
		t = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Ticks at 0, 500, 1000 and 1500 ms give phases 1, 2, 3 (reset to 0) and 1
						// again. Phase 1's listeners therefore stay live for 500 ms, while phase
						// 2's also cover the phase-3 tick and stay live for 1000 ms.
						number++;
						// Phase 1 rewards: box1 and box4 add 2 coins each, while box2 and box3 add
						// nothing and vibrate for 100 ms.
						if (number == 1) {
							box1.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									box1.setImageResource(R.drawable.fut);
									// Cancels the cycling task while t still refers to it; the
									// performClick below reassigns t to the tick task.
									t.cancel();
									// Adds to the coin label and saves the new text, so a balance
									// of "5" becomes "7" both on screen and under "coin".
									coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) + 2)));
									sp.edit().putString("coin", coin.getText().toString()).commit();
									SketchwareUtil.showMessage(getApplicationContext(), "2 Coin Added!");
									i.setClass(getApplicationContext(), Ad1Activity.class);
									startActivity(i);
									// Leaves only the picked box visible.
									box1.setVisibility(View.VISIBLE);
									box2.setVisibility(View.INVISIBLE);
									box3.setVisibility(View.INVISIBLE);
									box4.setVisibility(View.INVISIBLE);
									// Replaces the reward with a toast, so tapping the box again
									// adds no coins.
									box1.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											SketchwareUtil.showMessage(getApplicationContext(), "Claimed!");
										}
									});
									// Drives the pick counter and progress flow through the timer
									// view's listener.
									timer.performClick();
								}
							});
							box2.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									// A losing pick: no coins, a 100 ms vibration and the same
									// hand-off to the timer view.
									box2.setImageResource(R.drawable.fyd0);
									t.cancel();
									i.setClass(getApplicationContext(), Ad2Activity.class);
									startActivity(i);
									v.vibrate(100);
									box1.setVisibility(View.INVISIBLE);
									box2.setVisibility(View.VISIBLE);
									box3.setVisibility(View.INVISIBLE);
									box4.setVisibility(View.INVISIBLE);
									timer.performClick();
									box2.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											
										}
									});
								}
							});
							box3.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									box3.setImageResource(R.drawable.fyd0);
									t.cancel();
									i.setClass(getApplicationContext(), Ad1Activity.class);
									startActivity(i);
									v.vibrate(100);
									box1.setVisibility(View.INVISIBLE);
									box2.setVisibility(View.INVISIBLE);
									box3.setVisibility(View.VISIBLE);
									box4.setVisibility(View.INVISIBLE);
									box3.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											
										}
									});
									timer.performClick();
								}
							});
							box4.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									box4.setImageResource(R.drawable.fut);
									coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) + 2)));
									sp.edit().putString("coin", coin.getText().toString()).commit();
									t.cancel();
									SketchwareUtil.showMessage(getApplicationContext(), "2 Coin Added!");
									i.setClass(getApplicationContext(), Ad2Activity.class);
									startActivity(i);
									box1.setVisibility(View.INVISIBLE);
									box2.setVisibility(View.INVISIBLE);
									box3.setVisibility(View.INVISIBLE);
									box4.setVisibility(View.VISIBLE);
									box4.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											SketchwareUtil.showMessage(getApplicationContext(), "Claimed!");
										}
									});
									timer.performClick();
								}
							});
						}
						// Phase 2 rewards: box2 adds 3 coins and box3 adds 2, while box1 and box4
						// add nothing and vibrate.
						if (number == 2) {
							box1.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									box1.setImageResource(R.drawable.fyd0);
									t.cancel();
									i.setClass(getApplicationContext(), Ad1Activity.class);
									startActivity(i);
									v.vibrate(100);
									box1.setVisibility(View.VISIBLE);
									box2.setVisibility(View.INVISIBLE);
									box3.setVisibility(View.INVISIBLE);
									box4.setVisibility(View.INVISIBLE);
									box1.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											
										}
									});
									timer.performClick();
								}
							});
							box2.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									// The only 3-coin reward; a balance of "7" becomes "10".
									box2.setImageResource(R.drawable.chf5);
									coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) + 3)));
									sp.edit().putString("coin", coin.getText().toString()).commit();
									SketchwareUtil.showMessage(getApplicationContext(), "3 Coin Added!");
									t.cancel();
									i.setClass(getApplicationContext(), Ad2Activity.class);
									startActivity(i);
									box1.setVisibility(View.INVISIBLE);
									box2.setVisibility(View.VISIBLE);
									box3.setVisibility(View.INVISIBLE);
									box4.setVisibility(View.INVISIBLE);
									box2.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											SketchwareUtil.showMessage(getApplicationContext(), "Claimed!");
										}
									});
									timer.performClick();
								}
							});
							box3.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									box3.setImageResource(R.drawable.fut);
									coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) + 2)));
									sp.edit().putString("coin", coin.getText().toString()).commit();
									SketchwareUtil.showMessage(getApplicationContext(), "2 Coin Added!");
									t.cancel();
									i.setClass(getApplicationContext(), Ad1Activity.class);
									startActivity(i);
									box1.setVisibility(View.INVISIBLE);
									box2.setVisibility(View.INVISIBLE);
									box3.setVisibility(View.VISIBLE);
									box4.setVisibility(View.INVISIBLE);
									box3.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											SketchwareUtil.showMessage(getApplicationContext(), "Claimed!");
										}
									});
									timer.performClick();
								}
							});
							box4.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									box4.setImageResource(R.drawable.fyd0);
									t.cancel();
									i.setClass(getApplicationContext(), Ad2Activity.class);
									startActivity(i);
									v.vibrate(100);
									box1.setVisibility(View.INVISIBLE);
									box2.setVisibility(View.INVISIBLE);
									box3.setVisibility(View.INVISIBLE);
									box4.setVisibility(View.VISIBLE);
									box4.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View _view) {
											
										}
									});
									timer.performClick();
								}
							});
						}
						// Resets the phase without touching the listeners, so phase 2's listeners
						// remain until the next tick reinstalls phase 1's.
						if (number == 3) {
							number = 0;
						}
					}
				});
			}
		};
		// First run at 0 ms, so the boxes carry phase 1 listeners as soon as the screen opens.
		_timer.scheduleAtFixedRate(t, 0, 500);
	}
	
	@Override
	public void onBackPressed() {
		// A value of 1 or more means a pick has started the tick task. super.onBackPressed is
		// never called; before a pick, back opens MainActivity in place of this screen.
		if (stop == 1 || stop > 1) {
			SketchwareUtil.showMessage(getApplicationContext(), "Wait.....");
		}
		else {
			i.setClass(getApplicationContext(), MainActivity.class);
			startActivity(i);
			finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Timer.cancel drops every task still scheduled on it, including the cooldown poll, which
		// otherwise keeps running.
		_timer.cancel();
	}
	/**
	 * With true, creates the dialog once if needed and shows it with a freshly inflated custom
	 * layout; with false, dismisses it if it exists.
	 */
	public void _custom_loading (final boolean _i) {
		if (_i) {
			if (coreprog == null){
				coreprog = new ProgressDialog(this);
				coreprog.setCancelable(false);
				coreprog.setCanceledOnTouchOutside(false);
				// Has to come before any content is set on the dialog, which is why it sits inside
				// the one-time setup.
				coreprog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				coreprog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));}
			coreprog.setMessage(null);
			// Shown first; its content is then replaced by the inflated layout, which is built
			// again on every true call.
			coreprog.show();
			View v = getLayoutInflater().inflate(R.layout.custom_progress, null);
			LinearLayout ll_base = v.findViewById(R.id.linear_base);
			LinearLayout ll_dialog = v.findViewById(R.id.linear_prog);
			GradientDrawable gd = new GradientDrawable();
			gd.setColor(Color.TRANSPARENT);
			gd.setCornerRadius(25);
			ll_base.setBackground(gd);
			coreprog.setContentView(v);
			// Anonymous GradientDrawable whose getIns sets radius, stroke and fill and returns
			// itself, allowing inline setup: here radius 20 and a 1 px white stroke around a white
			// fill.
			ll_dialog.setBackground(new GradientDrawable(){
					public GradientDrawable getIns(int a, int b, int c, int d) {
						this.setCornerRadius(a);
						this.setStroke(b, c);
						this.setColor(d);
						return this;
				}}.getIns(20, 1, 0xFFFFFFFF, 0xFFFFFFFF));
			}
			else {
			// Dismissing before any show is skipped, so a false call on a fresh screen does
			// nothing.
			if (coreprog!= null){
				coreprog.dismiss();
			}
		}
	}
	
	
	// Hides the boxes while the stored cooldown time has not passed yet
	public void _StartTimer() {
		// Polls once a second. While "ten" is empty it does nothing but keeps running, so a lock
		// written later by a pick still takes effect.
		boomb = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Hidden first on every tick, then shown again below only while the lock
						// still holds.
						textview2.setVisibility(View.GONE);
						if (!daily_limiy.getString("ten", "").equals("")) {
							lock_time = Calendar.getInstance();
							// The stored text is parsed as a double and compared with the current
							// milliseconds; for example, a lock set at 09:00 stays active until
							// 24:00 that day.
							if (lock_time.getTimeInMillis() < Double.parseDouble(daily_limiy.getString("ten", ""))) {
								box1.setVisibility(View.GONE);
								box2.setVisibility(View.GONE);
								box3.setVisibility(View.GONE);
								box4.setVisibility(View.GONE);
								textview2.setVisibility(View.VISIBLE);
							}
							else {
								// Once the lock time has passed, the poll stops and the key is
								// removed; the boxes are not made visible again here.
								boomb.cancel();
								daily_limiy.edit().remove("ten").commit();
							}
						}
					}
				});
			}
		};
		_timer.scheduleAtFixedRate(boomb, 0, 1000);
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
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
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
