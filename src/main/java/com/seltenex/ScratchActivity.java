/*
 * Shows a coin balance and a milestone count read from preferences, and offers five reward tiers
 * that each pay coins once the milestone reaches the tier's threshold (200, 300, 500, 800 or
 * 1200). initializeLogic starts one polling task per tier and then wires each tier's click
 * listener from the milestone value. A claim adds coins, stores a deadline fifteen years ahead
 * under that tier's own preferences key, and restarts that tier's task. Each task ticks every 10
 * ms on the UI thread and, while the stored deadline lies ahead, switches the tier's image and
 * listener to a claimed state; once the deadline passes, the key is removed. The deprecated
 * helpers at the end do not touch the reward state.
 */
package com.seltenex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ScratchActivity extends AppCompatActivity {
	
	/**
	 * One timer thread runs every polling task, and each successful claim replaces its tier's task
	 * with a new one. It stops when the screen is destroyed.
	 */
	private Timer _timer = new Timer();
	/**
	 * Holds the balance as a decimal string under key coin; it is parsed with Double.parseDouble
	 * and written back on every claim, so it must stay numeric.
	 */
	private SharedPreferences sp;
	private Intent intent = new Intent();
	/**
	 * Scratch calendar for tier one; the claim listener and the polling tick both reset it to the
	 * current time before use, so it carries nothing between calls. The next four do the same for
	 * their tiers.
	 */
	private Calendar one_c = Calendar.getInstance();
	private Calendar two_c = Calendar.getInstance();
	private Calendar three_c = Calendar.getInstance();
	private Calendar four_c = Calendar.getInstance();
	private Calendar five_c = Calendar.getInstance();
	/**
	 * Each of these five files holds one tier's claim deadline in epoch milliseconds, under the
	 * keys ek, do, tin, char and pach; an absent or empty value means the tier is unclaimed.
	 */
	private SharedPreferences one;
	private SharedPreferences two;
	private SharedPreferences three;
	private SharedPreferences four;
	private SharedPreferences five;
	/**
	 * Holds the milestone count as a string under key m; it is read once at startup to decide
	 * which tiers can be claimed.
	 */
	private SharedPreferences milestone;
	private Vibrator vibrator;
	
	private LinearLayout linear1;
	private LinearLayout linear5;
	private ImageView imageview8;
	private LinearLayout linear2;
	private LinearLayout linear3;
	private LinearLayout linear4;
	private TextView coin;
	private ImageView imageview1;
	private LinearLayout linear6;
	private LinearLayout linear8;
	private ImageView imageview9;
	private LinearLayout linear9;
	private TextView milestone_text;
	private ImageView imageview2;
	/**
	 * The five tier buttons; the number in each name is the milestone threshold its listener is
	 * chosen against.
	 */
	private ImageView one_200;
	private ImageView two_300;
	private ImageView three_500;
	private ImageView four_800;
	private ImageView five_1200;
	/**
	 * The currently scheduled polling task for each tier; a claim cancels it before _scratch_N
	 * replaces the reference, so the old task does not keep running beside the new one.
	 */
	private TimerTask one_t;
	private TimerTask two_t;
	private TimerTask three_t;
	private TimerTask four_t;
	private TimerTask five_t;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.scratch);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Runs after setContentView so findViewById can find the views; it also opens the six
	 * preference files and the vibrator and sets the fixed click listeners.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 =  findViewById(R.id.linear1);
		linear5 =  findViewById(R.id.linear5);
		imageview8 =  findViewById(R.id.imageview8);
		linear2 =  findViewById(R.id.linear2);
		linear3 =  findViewById(R.id.linear3);
		linear4 =  findViewById(R.id.linear4);
		coin =  findViewById(R.id.coin);
		imageview1 =  findViewById(R.id.imageview1);
		linear6 =  findViewById(R.id.linear6);
		linear8 =  findViewById(R.id.linear8);
		imageview9 =  findViewById(R.id.imageview9);
		linear9 =  findViewById(R.id.linear9);
		milestone_text =  findViewById(R.id.milestone_text);
		imageview2 =  findViewById(R.id.imageview2);
		one_200 =  findViewById(R.id.one_200);
		two_300 =  findViewById(R.id.two_300);
		three_500 =  findViewById(R.id.three_500);
		four_800 =  findViewById(R.id.four_800);
		five_1200 =  findViewById(R.id.five_1200);
		milestone = getSharedPreferences("milestone", Activity.MODE_PRIVATE);
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		one = getSharedPreferences("one", Activity.MODE_PRIVATE);
		two = getSharedPreferences("two", Activity.MODE_PRIVATE);
		three = getSharedPreferences("three", Activity.MODE_PRIVATE);
		four = getSharedPreferences("four", Activity.MODE_PRIVATE);
		five = getSharedPreferences("five", Activity.MODE_PRIVATE);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		imageview8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The shared intent field is reused, so only its target class is set before
				// launch.
				intent.setClass(getApplicationContext(), DailyGamesActivity.class);
				startActivity(intent);
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// imageview8 starts hidden by initializeLogic; tapping imageview1 reveals it so it
				// can open the daily games screen.
				imageview8.setVisibility(View.VISIBLE);
			}
		});
		
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SketchwareUtil.showMessage(getApplicationContext(), "Claimed!");
			}
		});
	}
	
	/**
	 * The five tasks are scheduled first, but their ticks are posted to the UI thread, which is
	 * busy running this method, so they run only after it returns. For a tier whose deadline still
	 * lies ahead, the tick's claimed listener therefore replaces the claim listener set below.
	 */
	private void initializeLogic() {
		_scratch_1();
		_scratch_2();
		_scratch_3();
		_scratch_4();
		_scratch_5();
		imageview8.setVisibility(View.GONE);
		// Gives linear8 a background with corner radius 100 pixels and fill 0xFF212121; the
		// anonymous subclass lets getIns set both values and return the drawable in one
		// expression.
		linear8.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(100, 0xFF212121));
		// A missing milestone is stored and shown as 0, so the parseDouble calls on milestone_text
		// below never see an empty string.
		if (milestone.getString("m", "").equals("")) {
			milestone.edit().putString("m", "0").commit();
			milestone_text.setText("0");
		}
		else {
			milestone_text.setText(milestone.getString("m", ""));
		}
		// The balance gets the same default, since every claim parses the text of coin.
		if (sp.getString("coin", "").equals("")) {
			sp.edit().putString("coin", "0").commit();
			coin.setText("0");
		}
		else {
			coin.setText(sp.getString("coin", ""));
		}
		// The test means milestone < 200: not equal and not greater. With milestone 250, tier one
		// gets the claim listener while tier two (300) only reports insufficient coin. The choice
		// is made once here; only a polling tick replaces it later.
		if (Double.parseDouble(milestone_text.getText().toString()) != 200 && !(Double.parseDouble(milestone_text.getText().toString()) > 200)) {
			one_200.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Coin");
				}
			});
		}
		else {
			one_200.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// Adds the tier's reward to the shown balance and casts to long to drop the
					// fraction, so 120 becomes 150 rather than 150.0; the text is then saved as
					// the new balance.
					coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) + 30)));
					sp.edit().putString("coin", coin.getText().toString()).commit();
					one_c = Calendar.getInstance();
					// The claim stays locked for 15 years from now.
					one_c.add(Calendar.YEAR, 15);
					// Stored as a millisecond string that the polling task compares against the
					// clock.
					one.edit().putString("ek", String.valueOf(one_c.getTimeInMillis())).commit();
					// Cancelling before _scratch_1 overwrites one_t stops the old task; the new
					// task starts with no delay, so the claimed image and listener appear on its
					// first tick.
					one_t.cancel();
					_scratch_1();
					// An 80 ms vibration confirms the claim.
					vibrator.vibrate(80);
				}
			});
		}
		// Tier two repeats tier one's pattern with threshold 300 and a reward of 50.
		if (Double.parseDouble(milestone_text.getText().toString()) != 300 && !(Double.parseDouble(milestone_text.getText().toString()) > 300)) {
			two_300.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Coin");
				}
			});
		}
		else {
			two_300.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) + 50)));
					sp.edit().putString("coin", coin.getText().toString()).commit();
					two_c = Calendar.getInstance();
					two_c.add(Calendar.YEAR, 15);
					two.edit().putString("do", String.valueOf(two_c.getTimeInMillis())).commit();
					two_t.cancel();
					_scratch_2();
					vibrator.vibrate(80);
				}
			});
		}
		// Tier three: threshold 500, reward 80, key tin.
		if (Double.parseDouble(milestone_text.getText().toString()) != 500 && !(Double.parseDouble(milestone_text.getText().toString()) > 500)) {
			three_500.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Coin");
				}
			});
		}
		else {
			three_500.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) + 80)));
					sp.edit().putString("coin", coin.getText().toString()).commit();
					three_c = Calendar.getInstance();
					three_c.add(Calendar.YEAR, 15);
					three.edit().putString("tin", String.valueOf(three_c.getTimeInMillis())).commit();
					three_t.cancel();
					_scratch_3();
					vibrator.vibrate(80);
				}
			});
		}
		// Tier four: threshold 800, reward 100, key char.
		if (Double.parseDouble(milestone_text.getText().toString()) != 800 && !(Double.parseDouble(milestone_text.getText().toString()) > 800)) {
			four_800.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Coin");
				}
			});
		}
		else {
			four_800.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) + 100)));
					sp.edit().putString("coin", coin.getText().toString()).commit();
					four_c = Calendar.getInstance();
					four_c.add(Calendar.YEAR, 15);
					four.edit().putString("char", String.valueOf(four_c.getTimeInMillis())).commit();
					four_t.cancel();
					_scratch_4();
					vibrator.vibrate(80);
				}
			});
		}
		// Tier five: threshold 1200, reward 120, key pach.
		if (Double.parseDouble(milestone_text.getText().toString()) != 1200 && !(Double.parseDouble(milestone_text.getText().toString()) > 1200)) {
			five_1200.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Coin");
				}
			});
		}
		else {
			five_1200.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) + 120)));
					sp.edit().putString("coin", coin.getText().toString()).commit();
					five_c = Calendar.getInstance();
					five_c.add(Calendar.YEAR, 15);
					five.edit().putString("pach", String.valueOf(five_c.getTimeInMillis())).commit();
					five_t.cancel();
					_scratch_5();
					vibrator.vibrate(80);
				}
			});
		}
	}
	
	/**
	 * Schedules tier one's polling task; each tick hops to the UI thread because it touches views.
	 * An empty or missing ek means unclaimed, and the tick does nothing while the task keeps
	 * running. A future deadline keeps the tier in its claimed state on every tick.
	 */
	public void _scratch_1() {
		one_t = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!one.getString("ek", "").equals("")) {
							one_c = Calendar.getInstance();
							// The saved deadline is parsed as a double; right after a claim it
							// lies about 15 years ahead, so this branch is taken.
							if (one_c.getTimeInMillis() < Double.parseDouble(one.getString("ek", ""))) {
								one_200.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										SketchwareUtil.showMessage(getApplicationContext(), "Claimed!");
									}
								});
								one_200.setImageResource(R.drawable.juu);
							}
							else {
								// Once the deadline has passed, the task stops itself and removes
								// ek; this branch leaves the tier's image and listener as they
								// were.
								one_t.cancel();
								one.edit().remove("ek").commit();
							}
						}
					}
				});
			}
		};
		// Delay 0 and period 10 make the first tick run at once on the timer thread, then every 10
		// ms.
		_timer.scheduleAtFixedRate(one_t, 0, 10);
	}
	
	
	/**
	 * Same as _scratch_1 for tier two, using key do and the ttr image.
	 */
	public void _scratch_2() {
		two_t = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!two.getString("do", "").equals("")) {
							two_c = Calendar.getInstance();
							if (two_c.getTimeInMillis() < Double.parseDouble(two.getString("do", ""))) {
								two_300.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										SketchwareUtil.showMessage(getApplicationContext(), "Claimed!");
									}
								});
								two_300.setImageResource(R.drawable.ttr);
							}
							else {
								two_t.cancel();
								two.edit().remove("do").commit();
							}
						}
					}
				});
			}
		};
		_timer.scheduleAtFixedRate(two_t, 0, 10);
	}
	
	
	/**
	 * Same as _scratch_1 for tier three, using key tin and the fyh image.
	 */
	public void _scratch_3() {
		three_t = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!three.getString("tin", "").equals("")) {
							three_c = Calendar.getInstance();
							if (three_c.getTimeInMillis() < Double.parseDouble(three.getString("tin", ""))) {
								three_500.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										SketchwareUtil.showMessage(getApplicationContext(), "Claimed!");
									}
								});
								three_500.setImageResource(R.drawable.fyh);
							}
							else {
								three_t.cancel();
								three.edit().remove("tin").commit();
							}
						}
					}
				});
			}
		};
		_timer.scheduleAtFixedRate(three_t, 0, 10);
	}
	
	
	/**
	 * Same as _scratch_1 for tier four, using key char and the gyg image.
	 */
	public void _scratch_4() {
		four_t = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!four.getString("char", "").equals("")) {
							four_c = Calendar.getInstance();
							if (four_c.getTimeInMillis() < Double.parseDouble(four.getString("char", ""))) {
								// The image is set before the listener here, unlike tiers one to
								// three; both happen in one UI-thread step, so the order has no
								// visible effect.
								four_800.setImageResource(R.drawable.gyg);
								four_800.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										SketchwareUtil.showMessage(getApplicationContext(), "Claimed!");
									}
								});
							}
							else {
								four_t.cancel();
								four.edit().remove("char").commit();
							}
						}
					}
				});
			}
		};
		_timer.scheduleAtFixedRate(four_t, 0, 10);
	}
	
	
	/**
	 * Same as _scratch_1 for tier five, using key pach and the yuh image.
	 */
	public void _scratch_5() {
		five_t = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (!five.getString("pach", "").equals("")) {
							five_c = Calendar.getInstance();
							if (five_c.getTimeInMillis() < Double.parseDouble(five.getString("pach", ""))) {
								five_1200.setImageResource(R.drawable.yuh);
								five_1200.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View _view) {
										SketchwareUtil.showMessage(getApplicationContext(), "Claimed!");
									}
								});
							}
							else {
								five_t.cancel();
								five.edit().remove("pach").commit();
							}
						}
					}
				});
			}
		};
		_timer.scheduleAtFixedRate(five_t, 0, 10);
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the shared timer discards all five polling tasks; a cancelled Timer throws
		// IllegalStateException on any later schedule call, so _scratch_N cannot be used after
		// this.
		_timer.cancel();
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast using the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Fills the array with the view's position in window coordinates; index 0 is x.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		// Index 1 of the same array is the y coordinate.
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// Returns a value from min to max inclusive: with 1 and 6, nextInt(6) gives 0 to 5 and
		// adding 1 gives 1 to 6. When max is below min the bound is not positive and nextInt
		// throws IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The array can hold positions mapped to false, so only entries set to true are copied, as
		// doubles.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels using the screen density; 16 dp at density 2.0 gives 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Display width in pixels from the current resources' metrics; the height helper below
		// reads the same metrics.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
