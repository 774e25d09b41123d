/*
 * Runs a card shop screen. It restores the selected card code, the coin balance and five per-card
 * wallet counts from SharedPreferences, then listens to the "card_prices" node in Firebase
 * Realtime Database. For each price child added, the card code shown in cards picks one image and
 * one set of price keys that the 1, 5 and 10 quantity buttons copy into price and num_selectd. It
 * also binds a buy handler that, after a confirmation dialog, adds the quantity to that card's
 * wallet and subtracts the price from coin, committing both. The TextViews hold the working state,
 * so the handlers parse their text instead of fields. initialize must run before initializeLogic,
 * and onDestroy detaches the database listener and stops the timer.
 */
package com.seltenex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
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
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class CardbuyActivity extends AppCompatActivity {
	
	/**
	 * Used only to run t7 once; onDestroy cancels it, so no task can fire after the activity is
	 * gone.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout linear1;
	private TextView cards;
	private LinearLayout linear2;
	private ImageView card;
	private LinearLayout linear8;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private ImageView buy_button;
	private TextView coin;
	private TextView num_selectd;
	private LinearLayout linear9;
	private TextView on_activity;
	private LinearLayout linear10;
	private LinearLayout linear11;
	private ImageView imageview9;
	private ImageView imageview8;
	private LinearLayout linear3;
	private ImageView imageview2;
	private LinearLayout linear4;
	private TextView price;
	private ImageView numer1;
	private ImageView number2;
	private ImageView number5;
	private ImageView number10;
	private TextView dragon_wallet;
	private TextView tiger_wallet;
	private TextView scorpio_wallet;
	private TextView cobra_wallet;
	private TextView eagle_wallet;
	private TextView scorpioX10;
	private TextView scorpioX5;
	private TextView scorpioX2;
	private TextView scorpioX1;
	private TextView eagleX10;
	private TextView eagleX2;
	private TextView eagleX5;
	private TextView tigerX5;
	private TextView eagleX1;
	private TextView tigerX10;
	private TextView tigerX2;
	private TextView cobraX10;
	private TextView tigerX1;
	private TextView dragonX1;
	private TextView cobraX5;
	private TextView cobraX1;
	private TextView cobraX2;
	private TextView dragonX2;
	private TextView dragonX5;
	private TextView dragonX10;
	
	/**
	 * Keeps the selected card code under key "Card". This screen only reads that value or blanks
	 * it.
	 */
	private SharedPreferences cardbuy;
	/**
	 * Keeps the coin balance as a decimal string under key "coin"; every successful purchase
	 * rewrites it.
	 */
	private SharedPreferences sp;
	/**
	 * Each of the five card files keeps one count string under a one-letter key: "d", "c", "t",
	 * "e" and "s" respectively.
	 */
	private SharedPreferences dragon_card;
	private SharedPreferences cobra_card;
	private SharedPreferences tiger_card;
	private SharedPreferences eagle_card;
	private SharedPreferences scorpio_card;
	/**
	 * One builder serves every purchase. Each buy tap sets the message and both buttons again
	 * before create(), so the dialog always shows the current handlers.
	 */
	private AlertDialog.Builder d;
	private TimerTask t7;
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	private HashMap<String, Object> j = new HashMap<>();
	/**
	 * The child listener is attached to this node. Each child's value is read as a map from price
	 * keys such as "dragon" or "tigerX10" to values.
	 */
	private DatabaseReference card_prices = _firebase.getReference("card_prices");
	private ChildEventListener _card_prices_child_listener;
	/**
	 * Shared by both navigation paths. setClass replaces the target before each startActivity, so
	 * no earlier target carries over.
	 */
	private Intent i = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.cardbuy);
		// Views and preferences must be bound here before initializeLogic reads and fills them.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		cards = findViewById(R.id.cards);
		linear2 = findViewById(R.id.linear2);
		card = findViewById(R.id.card);
		linear8 = findViewById(R.id.linear8);
		linear5 = findViewById(R.id.linear5);
		linear6 = findViewById(R.id.linear6);
		linear7 = findViewById(R.id.linear7);
		buy_button = findViewById(R.id.buy_button);
		coin = findViewById(R.id.coin);
		num_selectd = findViewById(R.id.num_selectd);
		linear9 = findViewById(R.id.linear9);
		on_activity = findViewById(R.id.on_activity);
		linear10 = findViewById(R.id.linear10);
		linear11 = findViewById(R.id.linear11);
		imageview9 = findViewById(R.id.imageview9);
		imageview8 = findViewById(R.id.imageview8);
		linear3 = findViewById(R.id.linear3);
		imageview2 = findViewById(R.id.imageview2);
		linear4 = findViewById(R.id.linear4);
		price = findViewById(R.id.price);
		numer1 = findViewById(R.id.numer1);
		number2 = findViewById(R.id.number2);
		number5 = findViewById(R.id.number5);
		number10 = findViewById(R.id.number10);
		dragon_wallet = findViewById(R.id.dragon_wallet);
		tiger_wallet = findViewById(R.id.tiger_wallet);
		scorpio_wallet = findViewById(R.id.scorpio_wallet);
		cobra_wallet = findViewById(R.id.cobra_wallet);
		eagle_wallet = findViewById(R.id.eagle_wallet);
		scorpioX10 = findViewById(R.id.scorpioX10);
		scorpioX5 = findViewById(R.id.scorpioX5);
		scorpioX2 = findViewById(R.id.scorpioX2);
		scorpioX1 = findViewById(R.id.scorpioX1);
		eagleX10 = findViewById(R.id.eagleX10);
		eagleX2 = findViewById(R.id.eagleX2);
		eagleX5 = findViewById(R.id.eagleX5);
		tigerX5 = findViewById(R.id.tigerX5);
		eagleX1 = findViewById(R.id.eagleX1);
		tigerX10 = findViewById(R.id.tigerX10);
		tigerX2 = findViewById(R.id.tigerX2);
		cobraX10 = findViewById(R.id.cobraX10);
		tigerX1 = findViewById(R.id.tigerX1);
		dragonX1 = findViewById(R.id.dragonX1);
		cobraX5 = findViewById(R.id.cobraX5);
		cobraX1 = findViewById(R.id.cobraX1);
		cobraX2 = findViewById(R.id.cobraX2);
		dragonX2 = findViewById(R.id.dragonX2);
		dragonX5 = findViewById(R.id.dragonX5);
		dragonX10 = findViewById(R.id.dragonX10);
		cardbuy = getSharedPreferences("cardbuy", Activity.MODE_PRIVATE);
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		dragon_card = getSharedPreferences("dragon_card", Activity.MODE_PRIVATE);
		cobra_card = getSharedPreferences("cobra_card", Activity.MODE_PRIVATE);
		tiger_card = getSharedPreferences("tiger_card", Activity.MODE_PRIVATE);
		eagle_card = getSharedPreferences("eagle_card", Activity.MODE_PRIVATE);
		scorpio_card = getSharedPreferences("scorpio_card", Activity.MODE_PRIVATE);
		d = new AlertDialog.Builder(this);
		
		// Until onChildAdded binds a handler for a matching card code, tapping the buy button has
		// no effect.
		buy_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Opens DailyGamesActivity. initializeLogic hides this view for the first second, so it
		// cannot be tapped before then.
		imageview9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), DailyGamesActivity.class);
				startActivity(i);
			}
		});
		
		// Only onChildAdded acts on data. The other callbacks read their arguments and discard
		// them.
		_card_prices_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				// Every price key read by the handlers below must exist in this map, because each
				// handler calls toString on the looked-up value.
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// The branches are separate ifs, but cards holds a single string, so at most one
				// matches. For example, with cards showing "90" only the cobra branch binds
				// listeners. A code such as "0" matches none, and the quantity buttons stay
				// unbound.
				if (cards.getText().toString().equals("80")) {
					card.setImageResource(R.drawable.tyf);
					// The listeners capture this child's map. A later child replaces them, so the
					// most recently added child's prices are the ones in use.
					numer1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							// Shows the value's own string form. A stored 50 may show as "50" or
							// "50.0" depending on its type, and parseDouble accepts both when the
							// buy check runs.
							price.setText(_childValue.get("dragon").toString());
							// num_selectd carries the quantity to the buy handler, which adds it
							// to the wallet.
							num_selectd.setText("1");
							buy_button.setVisibility(View.VISIBLE);
						}
					});
					number5.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							price.setText(_childValue.get("dragonX5").toString());
							num_selectd.setText("5");
							buy_button.setVisibility(View.VISIBLE);
						}
					});
					number10.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							price.setText(_childValue.get("dragonX10").toString());
							num_selectd.setText("10");
							buy_button.setVisibility(View.VISIBLE);
						}
					});
					// The comparison reads price and num_selectd at tap time, so it uses whichever
					// quantity button was pressed last.
					buy_button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							// Passes when coin is at least price. For example, coin "120" and
							// price "100" opens the dialog, while coin "90" shows the insufficient
							// message and changes nothing.
							if ((Double.parseDouble(coin.getText().toString()) == Double.parseDouble(price.getText().toString())) || (Double.parseDouble(coin.getText().toString()) > Double.parseDouble(price.getText().toString()))) {
								d.setMessage("Are You Sure You Want To Buy?");
								d.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										// Adds the quantity and truncates to a whole number. A
										// wallet of "3" plus "5" gives 8.0, which is stored as
										// "8".
										dragon_wallet.setText(String.valueOf((long)(Double.parseDouble(dragon_wallet.getText().toString()) + Double.parseDouble(num_selectd.getText().toString()))));
										// commit writes synchronously. The wallet is saved before
										// the coin deduction, and each value is committed on its
										// own.
										dragon_card.edit().putString("d", dragon_wallet.getText().toString()).commit();
										SketchwareUtil.showMessage(getApplicationContext(), "Successfully!");
										// Subtracts the price shown when Buy is pressed. For
										// example, 120 minus 100 leaves "20", and any fractional
										// part is dropped by the cast.
										coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) - Double.parseDouble(price.getText().toString()))));
										// Persisting the new balance keeps coin in step with the
										// "coin" value that initializeLogic restores next time.
										sp.edit().putString("coin", coin.getText().toString()).commit();
									}
								});
								// Declining only closes the dialog. The wallet and coin stay as
								// they were.
								d.setNegativeButton("No", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								// A new dialog is built on each tap from the builder's current
								// settings.
								d.create().show();
							}
							else {
								SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Coin");
							}
						}
					});
				}
				// Same flow as the branch above, using the cobra price keys, the cobra wallet and
				// key "c" in cobra_card.
				if (cards.getText().toString().equals("90")) {
					card.setImageResource(R.drawable.gy9th);
					numer1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							price.setText(_childValue.get("cobra").toString());
							num_selectd.setText("1");
							buy_button.setVisibility(View.VISIBLE);
						}
					});
					number5.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							price.setText(_childValue.get("cobraX5").toString());
							num_selectd.setText("5");
							buy_button.setVisibility(View.VISIBLE);
						}
					});
					number10.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							price.setText(_childValue.get("cobraX10").toString());
							num_selectd.setText("10");
							buy_button.setVisibility(View.VISIBLE);
						}
					});
					buy_button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							if ((Double.parseDouble(coin.getText().toString()) == Double.parseDouble(price.getText().toString())) || (Double.parseDouble(coin.getText().toString()) > Double.parseDouble(price.getText().toString()))) {
								d.setMessage("Are You Sure You Want To Buy?");
								d.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										// Adds the selected quantity to the cobra count, with the
										// same truncation as the dragon branch.
										cobra_wallet.setText(String.valueOf((long)(Double.parseDouble(cobra_wallet.getText().toString()) + Double.parseDouble(num_selectd.getText().toString()))));
										cobra_card.edit().putString("c", cobra_wallet.getText().toString()).commit();
										SketchwareUtil.showMessage(getApplicationContext(), "Successfully!");
										coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) - Double.parseDouble(price.getText().toString()))));
										sp.edit().putString("coin", coin.getText().toString()).commit();
									}
								});
								d.setNegativeButton("No", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								d.create().show();
							}
							else {
								SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Coin");
							}
						}
					});
				}
				// Same flow, using the tiger price keys, the tiger wallet and key "t".
				if (cards.getText().toString().equals("130")) {
					card.setImageResource(R.drawable.gyth);
					numer1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							price.setText(_childValue.get("tiger").toString());
							num_selectd.setText("1");
							buy_button.setVisibility(View.VISIBLE);
						}
					});
					number5.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							price.setText(_childValue.get("tigerX5").toString());
							num_selectd.setText("5");
							buy_button.setVisibility(View.VISIBLE);
						}
					});
					number10.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							price.setText(_childValue.get("tigerX10").toString());
							num_selectd.setText("10");
							buy_button.setVisibility(View.VISIBLE);
						}
					});
					buy_button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							if ((Double.parseDouble(coin.getText().toString()) == Double.parseDouble(price.getText().toString())) || (Double.parseDouble(coin.getText().toString()) > Double.parseDouble(price.getText().toString()))) {
								d.setMessage("Are You Sure You Want To Buy?");
								d.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										// Adds the selected quantity to the tiger count, with the
										// same truncation as the dragon branch.
										tiger_wallet.setText(String.valueOf((long)(Double.parseDouble(tiger_wallet.getText().toString()) + Double.parseDouble(num_selectd.getText().toString()))));
										tiger_card.edit().putString("t", tiger_wallet.getText().toString()).commit();
										SketchwareUtil.showMessage(getApplicationContext(), "Successfully!");
										coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) - Double.parseDouble(price.getText().toString()))));
										sp.edit().putString("coin", coin.getText().toString()).commit();
									}
								});
								d.setNegativeButton("No", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								d.create().show();
							}
							else {
								SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Coin");
							}
						}
					});
				}
				// Same flow, using the eagle price keys, the eagle wallet and key "e".
				if (cards.getText().toString().equals("40")) {
					card.setImageResource(R.drawable.fygh);
					numer1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							price.setText(_childValue.get("eagle").toString());
							num_selectd.setText("1");
							buy_button.setVisibility(View.VISIBLE);
						}
					});
					number5.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							price.setText(_childValue.get("eagleX5").toString());
							num_selectd.setText("5");
							buy_button.setVisibility(View.VISIBLE);
						}
					});
					number10.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							price.setText(_childValue.get("eagleX10").toString());
							num_selectd.setText("10");
							buy_button.setVisibility(View.VISIBLE);
						}
					});
					buy_button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							if ((Double.parseDouble(coin.getText().toString()) == Double.parseDouble(price.getText().toString())) || (Double.parseDouble(coin.getText().toString()) > Double.parseDouble(price.getText().toString()))) {
								d.setMessage("Are You Sure You Want To Buy?");
								d.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										// Adds the selected quantity to the eagle count, with the
										// same truncation as the dragon branch.
										eagle_wallet.setText(String.valueOf((long)(Double.parseDouble(eagle_wallet.getText().toString()) + Double.parseDouble(num_selectd.getText().toString()))));
										eagle_card.edit().putString("e", eagle_wallet.getText().toString()).commit();
										SketchwareUtil.showMessage(getApplicationContext(), "Successfully!");
										coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) - Double.parseDouble(price.getText().toString()))));
										sp.edit().putString("coin", coin.getText().toString()).commit();
									}
								});
								d.setNegativeButton("No", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								d.create().show();
							}
							else {
								SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Coin");
							}
						}
					});
				}
				// Same flow, using the scorpio price keys, the scorpio wallet and key "s".
				if (cards.getText().toString().equals("200")) {
					card.setImageResource(R.drawable.hiig);
					numer1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							price.setText(_childValue.get("scorpio").toString());
							num_selectd.setText("1");
							buy_button.setVisibility(View.VISIBLE);
						}
					});
					number5.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							price.setText(_childValue.get("scorpioX5").toString());
							num_selectd.setText("5");
							buy_button.setVisibility(View.VISIBLE);
						}
					});
					number10.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							price.setText(_childValue.get("scorpioX10").toString());
							num_selectd.setText("10");
							buy_button.setVisibility(View.VISIBLE);
						}
					});
					buy_button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							if ((Double.parseDouble(coin.getText().toString()) == Double.parseDouble(price.getText().toString())) || (Double.parseDouble(coin.getText().toString()) > Double.parseDouble(price.getText().toString()))) {
								d.setMessage("Are You Sure You Want To Buy?");
								d.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										// Adds the selected quantity to the scorpio count, with
										// the same truncation as the dragon branch.
										scorpio_wallet.setText(String.valueOf((long)(Double.parseDouble(scorpio_wallet.getText().toString()) + Double.parseDouble(num_selectd.getText().toString()))));
										scorpio_card.edit().putString("s", scorpio_wallet.getText().toString()).commit();
										SketchwareUtil.showMessage(getApplicationContext(), "Successfully!");
										coin.setText(String.valueOf((long)(Double.parseDouble(coin.getText().toString()) - Double.parseDouble(price.getText().toString()))));
										sp.edit().putString("coin", coin.getText().toString()).commit();
									}
								});
								d.setNegativeButton("No", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										
									}
								});
								d.create().show();
							}
							else {
								SketchwareUtil.showMessage(getApplicationContext(), "Insufficient Coin");
							}
						}
					});
				}
				// Runs after every added child, whatever the card code. The buy button therefore
				// stays hidden until a quantity button sets a price and shows it again.
				buy_button.setVisibility(View.GONE);
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				// A changed price child is parsed but not applied, so the handlers keep the values
				// captured in onChildAdded.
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
			
			// The error code and message are read but not shown or logged, so a failed read leaves
			// the quantity buttons unbound.
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		// From here each existing child and each later addition triggers onChildAdded. That
		// callback reads cards, which initializeLogic fills.
		card_prices.addChildEventListener(_card_prices_child_listener);
	}
	
	private void initializeLogic() {
		// Gives linear3 a dark fill with a 100-pixel corner radius. The anonymous subclass exists
		// so that both setters can be called in one expression.
		linear3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { setCornerRadius(a); setColor(b); return this; } }.getIns(100, 0xFF424242));
		// An empty code is written back as empty and shown as "0". No card branch matches "0", so
		// no purchase path is bound.
		if (cardbuy.getString("Card", "").equals("")) {
			cardbuy.edit().putString("Card", "").commit();
			cards.setText("0");
		}
		else {
			cards.setText(cardbuy.getString("Card", ""));
		}
		// Unlike the wallets, a missing balance is stored as "0", so later parses of coin have a
		// number to read.
		if (sp.getString("coin", "").equals("")) {
			sp.edit().putString("coin", "0").commit();
			coin.setText("0");
		}
		else {
			coin.setText(sp.getString("coin", ""));
		}
		// A missing count stays stored as empty but is shown as "0". The first purchase parses "0"
		// from the view and then saves a real number.
		if (dragon_card.getString("d", "").equals("")) {
			dragon_card.edit().putString("d", "").commit();
			dragon_wallet.setText("0");
		}
		else {
			dragon_wallet.setText(dragon_card.getString("d", ""));
		}
		// Same restore rule for the cobra count under key "c".
		if (cobra_card.getString("c", "").equals("")) {
			cobra_card.edit().putString("c", "").commit();
			cobra_wallet.setText("0");
		}
		else {
			cobra_wallet.setText(cobra_card.getString("c", ""));
		}
		// Same restore rule for the tiger count under key "t".
		if (tiger_card.getString("t", "").equals("")) {
			tiger_card.edit().putString("t", "").commit();
			tiger_wallet.setText("0");
		}
		else {
			tiger_wallet.setText(tiger_card.getString("t", ""));
		}
		// Same restore rule for the eagle count under key "e".
		if (eagle_card.getString("e", "").equals("")) {
			eagle_card.edit().putString("e", "").commit();
			eagle_wallet.setText("0");
		}
		else {
			eagle_wallet.setText(eagle_card.getString("e", ""));
		}
		// Same restore rule for the scorpio count under key "s".
		if (scorpio_card.getString("s", "").equals("")) {
			scorpio_card.edit().putString("s", "").commit();
			scorpio_wallet.setText("0");
		}
		else {
			scorpio_wallet.setText(scorpio_card.getString("s", ""));
		}
		// Hides the DailyGamesActivity link. t7 shows it again after the delay.
		imageview9.setVisibility(View.GONE);
		t7 = new TimerTask() {
			@Override
			public void run() {
				// Timer tasks run on a background thread, and view changes must happen on the UI
				// thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Cancelling t7 has no further effect here, because the task was scheduled
						// once and is not repeating.
						t7.cancel();
						imageview9.setVisibility(View.VISIBLE);
					}
				});
			}
		};
		// One-shot delay of 1000 milliseconds before imageview9 appears.
		_timer.schedule(t7, 1000);
	}
	
	@Override
	public void onBackPressed() {
		i.setClass(getApplicationContext(), HomeActivity.class);
		startActivity(i);
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaching the listener stops onChildAdded from rebinding views of a destroyed activity.
		// Cancelling the timer drops t7 if it has not run yet.
		card_prices.removeEventListener(_card_prices_child_listener);
		_timer.cancel();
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
