package com.seltenex;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class PacksActivity extends AppCompatActivity {
	
	private double PermissionNumber;
	static final int REQUEST_CODE = 333;
	
	static final int OLD_REQUEST = 2000;
	
	private static final int new_folder = 43;
	
	private Timer _timer = new Timer();
	
	private ScrollView vscroll1;
	private LinearLayout linear1;
	private LinearLayout linear19;
	private TextView textview5;
	private TextView textview6;
	private LinearLayout linear34;
	private LinearLayout linear42;
	private LinearLayout linear35;
	private LinearLayout linear44;
	private LinearLayout linear33;
	private LinearLayout linear41;
	private LinearLayout linear46;
	private LinearLayout linear52;
	private LinearLayout linear47;
	private LinearLayout linear53;
	private LinearLayout linear48;
	private LinearLayout linear45;
	private LinearLayout linear54;
	private LinearLayout linear50;
	private LinearLayout linear51;
	private LinearLayout linear49;
	private ImageView imageview48;
	private ImageView imageview65;
	private ImageView imageview49;
	private ImageView imageview66;
	private ImageView imageview62;
	private ImageView imageview67;
	private ImageView imageview68;
	private ImageView imageview71;
	private ImageView imageview69;
	private ImageView imageview72;
	private ImageView imageview70;
	private ImageView imageview73;
	private ImageView imageview38;
	private ImageView imageview64;
	
	private AlertDialog.Builder d;
	private AlertDialog.Builder dd;
	private SharedPreferences spp;
	private SharedPreferences sha;
	
	private ProgressDialog p;
	private ProgressDialog apply;
	private TimerTask t;
	private Vibrator v;
	
	private Intent y = new Intent();
	private Intent yy = new Intent();
	private Intent ii = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.packs);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		vscroll1 = findViewById(R.id.vscroll1);
		linear1 = findViewById(R.id.linear1);
		linear19 = findViewById(R.id.linear19);
		textview5 = findViewById(R.id.textview5);
		textview6 = findViewById(R.id.textview6);
		linear34 = findViewById(R.id.linear34);
		linear42 = findViewById(R.id.linear42);
		linear35 = findViewById(R.id.linear35);
		linear44 = findViewById(R.id.linear44);
		linear33 = findViewById(R.id.linear33);
		linear41 = findViewById(R.id.linear41);
		linear46 = findViewById(R.id.linear46);
		linear52 = findViewById(R.id.linear52);
		linear47 = findViewById(R.id.linear47);
		linear53 = findViewById(R.id.linear53);
		linear48 = findViewById(R.id.linear48);
		linear45 = findViewById(R.id.linear45);
		linear54 = findViewById(R.id.linear54);
		linear50 = findViewById(R.id.linear50);
		linear51 = findViewById(R.id.linear51);
		linear49 = findViewById(R.id.linear49);
		imageview48 = findViewById(R.id.imageview48);
		imageview65 = findViewById(R.id.imageview65);
		imageview49 = findViewById(R.id.imageview49);
		imageview66 = findViewById(R.id.imageview66);
		imageview62 = findViewById(R.id.imageview62);
		imageview67 = findViewById(R.id.imageview67);
		imageview68 = findViewById(R.id.imageview68);
		imageview71 = findViewById(R.id.imageview71);
		imageview69 = findViewById(R.id.imageview69);
		imageview72 = findViewById(R.id.imageview72);
		imageview70 = findViewById(R.id.imageview70);
		imageview73 = findViewById(R.id.imageview73);
		imageview38 = findViewById(R.id.imageview38);
		imageview64 = findViewById(R.id.imageview64);
		v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		d = new AlertDialog.Builder(this);
		dd = new AlertDialog.Builder(this);
		spp = getSharedPreferences("spp", Activity.MODE_PRIVATE);
		
		imageview48.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				v.vibrate(100);
				linear42.setVisibility(View.VISIBLE);
				if (t != null) {
					t.cancel();
				}
				number = 0;
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								number = number + 1;
								if (number == 1) {
									imageview65.setImageResource(R.drawable.ygx);
								}
								if (number == 2) {
									imageview65.setImageResource(R.drawable.gjhf);
								}
								if (number == 3) {
									imageview65.setImageResource(R.drawable.tufd);
								}
								if (number == 4) {
									imageview65.setImageResource(R.drawable.thf);
								}
								if (number == 5) {
									imageview65.setImageResource(R.drawable.gjf);
								}
								if (number == 6) {
									t.cancel();
									path = textview5.getText().toString();
									if (checkPermission(pathToRealUri(path))) {
										copyAssetFolder("maxcloth", path);
										linear42.setVisibility(View.GONE);
										{
											
											CustomTabsIntent.Builder mCustomTabsBuilder = new CustomTabsIntent.Builder();
											mCustomTabsBuilder.setToolbarColor(0xff000000);
											mCustomTabsBuilder.setShowTitle(true);
											
											CustomTabsIntent mCustomTabsIntent = mCustomTabsBuilder.build();
											try {
												mCustomTabsIntent.intent.setPackage("com.android.chrome");
											} catch (Exception e2) {
												try {
													mCustomTabsIntent.intent.setPackage("com.chrome.beta");
												} catch (Exception e3) {
													mCustomTabsIntent.intent.setPackage("com.chrome.dev");
												}
											}
											mCustomTabsIntent.launchUrl(PacksActivity.this, Uri.parse("http://327.go.qureka.com/"));
										}
									}
									else {
										askPermission(pathToUri(path));
									}
								}
							}
						});
					}
				};
				_timer.scheduleAtFixedRate(t, 0, 5000);
			}
		});
		
		imageview49.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View _view) {
				return true;
			}
		});
		
		imageview49.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				v.vibrate(100);
				linear44.setVisibility(View.VISIBLE);
				if (t != null) {
					t.cancel();
				}
				number = 0;
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								number = number + 1;
								if (number == 1) {
									imageview66.setImageResource(R.drawable.ygx);
								}
								if (number == 2) {
									imageview66.setImageResource(R.drawable.gjhf);
								}
								if (number == 3) {
									imageview66.setImageResource(R.drawable.tufd);
								}
								if (number == 4) {
									imageview66.setImageResource(R.drawable.thf);
								}
								if (number == 5) {
									imageview66.setImageResource(R.drawable.gjf);
								}
								if (number == 6) {
									t.cancel();
									path = textview5.getText().toString();
									if (checkPermission(pathToRealUri(path))) {
										copyAssetFolder("ultracloth", path);
										linear44.setVisibility(View.GONE);
										{
											
											CustomTabsIntent.Builder mCustomTabsBuilder = new CustomTabsIntent.Builder();
											mCustomTabsBuilder.setToolbarColor(0xff000000);
											mCustomTabsBuilder.setShowTitle(true);
											
											CustomTabsIntent mCustomTabsIntent = mCustomTabsBuilder.build();
											try {
												mCustomTabsIntent.intent.setPackage("com.android.chrome");
											} catch (Exception e2) {
												try {
													mCustomTabsIntent.intent.setPackage("com.chrome.beta");
												} catch (Exception e3) {
													mCustomTabsIntent.intent.setPackage("com.chrome.dev");
												}
											}
											mCustomTabsIntent.launchUrl(PacksActivity.this, Uri.parse("http://327.go.qureka.com/"));
										}
									}
									else {
										askPermission(pathToUri(path));
									}
								}
							}
						});
					}
				};
				_timer.scheduleAtFixedRate(t, 0, 5000);
			}
		});
		
		imageview62.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				v.vibrate(100);
				linear41.setVisibility(View.VISIBLE);
				if (t != null) {
					t.cancel();
				}
				number = 0;
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								number = number + 1;
								if (number == 1) {
									imageview67.setImageResource(R.drawable.ygx);
								}
								if (number == 2) {
									imageview67.setImageResource(R.drawable.gjhf);
								}
								if (number == 3) {
									imageview67.setImageResource(R.drawable.tufd);
								}
								if (number == 4) {
									imageview67.setImageResource(R.drawable.thf);
								}
								if (number == 5) {
									imageview67.setImageResource(R.drawable.gjf);
								}
								if (number == 6) {
									t.cancel();
									path = textview5.getText().toString();
									if (checkPermission(pathToRealUri(path))) {
										copyAssetFolder("ultracloth", path);
										linear41.setVisibility(View.GONE);
										{
											
											CustomTabsIntent.Builder mCustomTabsBuilder = new CustomTabsIntent.Builder();
											mCustomTabsBuilder.setToolbarColor(0xff000000);
											mCustomTabsBuilder.setShowTitle(true);
											
											CustomTabsIntent mCustomTabsIntent = mCustomTabsBuilder.build();
											try {
												mCustomTabsIntent.intent.setPackage("com.android.chrome");
											} catch (Exception e2) {
												try {
													mCustomTabsIntent.intent.setPackage("com.chrome.beta");
												} catch (Exception e3) {
													mCustomTabsIntent.intent.setPackage("com.chrome.dev");
												}
											}
											mCustomTabsIntent.launchUrl(PacksActivity.this, Uri.parse("http://327.go.qureka.com/"));
										}
									}
									else {
										askPermission(pathToUri(path));
									}
								}
							}
						});
					}
				};
				_timer.scheduleAtFixedRate(t, 0, 5000);
			}
		});
		
		imageview68.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				v.vibrate(100);
				linear52.setVisibility(View.VISIBLE);
				if (t != null) {
					t.cancel();
				}
				number = 0;
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								number = number + 1;
								if (number == 1) {
									imageview71.setImageResource(R.drawable.ygx);
								}
								if (number == 2) {
									imageview71.setImageResource(R.drawable.gjhf);
								}
								if (number == 3) {
									imageview71.setImageResource(R.drawable.tufd);
								}
								if (number == 4) {
									imageview71.setImageResource(R.drawable.thf);
								}
								if (number == 5) {
									imageview71.setImageResource(R.drawable.gjf);
								}
								if (number == 6) {
									t.cancel();
									path = textview5.getText().toString();
									if (checkPermission(pathToRealUri(path))) {
										copyAssetFolder("maxcloth", path);
										linear52.setVisibility(View.GONE);
										{
											
											CustomTabsIntent.Builder mCustomTabsBuilder = new CustomTabsIntent.Builder();
											mCustomTabsBuilder.setToolbarColor(0xff000000);
											mCustomTabsBuilder.setShowTitle(true);
											
											CustomTabsIntent mCustomTabsIntent = mCustomTabsBuilder.build();
											try {
												mCustomTabsIntent.intent.setPackage("com.android.chrome");
											} catch (Exception e2) {
												try {
													mCustomTabsIntent.intent.setPackage("com.chrome.beta");
												} catch (Exception e3) {
													mCustomTabsIntent.intent.setPackage("com.chrome.dev");
												}
											}
											mCustomTabsIntent.launchUrl(PacksActivity.this, Uri.parse("http://327.go.qureka.com/"));
										}
									}
									else {
										askPermission(pathToUri(path));
									}
								}
							}
						});
					}
				};
				_timer.scheduleAtFixedRate(t, 0, 5000);
			}
		});
		
		imageview69.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				v.vibrate(100);
				linear53.setVisibility(View.VISIBLE);
				if (t != null) {
					t.cancel();
				}
				number = 0;
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								number = number + 1;
								if (number == 1) {
									imageview72.setImageResource(R.drawable.ygx);
								}
								if (number == 2) {
									imageview72.setImageResource(R.drawable.gjhf);
								}
								if (number == 3) {
									imageview72.setImageResource(R.drawable.tufd);
								}
								if (number == 4) {
									imageview72.setImageResource(R.drawable.thf);
								}
								if (number == 5) {
									imageview72.setImageResource(R.drawable.gjf);
								}
								if (number == 6) {
									t.cancel();
									path = textview6.getText().toString();
									if (checkPermission(pathToRealUri(path))) {
										copyAssetFolder("maxskin", path);
										linear53.setVisibility(View.GONE);
										{
											
											CustomTabsIntent.Builder mCustomTabsBuilder = new CustomTabsIntent.Builder();
											mCustomTabsBuilder.setToolbarColor(0xff000000);
											mCustomTabsBuilder.setShowTitle(true);
											
											CustomTabsIntent mCustomTabsIntent = mCustomTabsBuilder.build();
											try {
												mCustomTabsIntent.intent.setPackage("com.android.chrome");
											} catch (Exception e2) {
												try {
													mCustomTabsIntent.intent.setPackage("com.chrome.beta");
												} catch (Exception e3) {
													mCustomTabsIntent.intent.setPackage("com.chrome.dev");
												}
											}
											mCustomTabsIntent.launchUrl(PacksActivity.this, Uri.parse("http://327.go.qureka.com/"));
										}
									}
									else {
										askPermission(pathToUri(path));
									}
								}
							}
						});
					}
				};
				_timer.scheduleAtFixedRate(t, 0, 5000);
			}
		});
		
		imageview70.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				v.vibrate(100);
				linear45.setVisibility(View.VISIBLE);
				if (t != null) {
					t.cancel();
				}
				number = 0;
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								number = number + 1;
								if (number == 1) {
									imageview73.setImageResource(R.drawable.ygx);
								}
								if (number == 2) {
									imageview73.setImageResource(R.drawable.gjhf);
								}
								if (number == 3) {
									imageview73.setImageResource(R.drawable.tufd);
								}
								if (number == 4) {
									imageview73.setImageResource(R.drawable.thf);
								}
								if (number == 5) {
									imageview73.setImageResource(R.drawable.gjf);
								}
								if (number == 6) {
									t.cancel();
									path = textview6.getText().toString();
									if (checkPermission(pathToRealUri(path))) {
										copyAssetFolder("maxskin", path);
										linear45.setVisibility(View.GONE);
										{
											
											CustomTabsIntent.Builder mCustomTabsBuilder = new CustomTabsIntent.Builder();
											mCustomTabsBuilder.setToolbarColor(0xff000000);
											mCustomTabsBuilder.setShowTitle(true);
											
											CustomTabsIntent mCustomTabsIntent = mCustomTabsBuilder.build();
											try {
												mCustomTabsIntent.intent.setPackage("com.android.chrome");
											} catch (Exception e2) {
												try {
													mCustomTabsIntent.intent.setPackage("com.chrome.beta");
												} catch (Exception e3) {
													mCustomTabsIntent.intent.setPackage("com.chrome.dev");
												}
											}
											mCustomTabsIntent.launchUrl(PacksActivity.this, Uri.parse("http://327.go.qureka.com/"));
										}
									}
									else {
										askPermission(pathToUri(path));
									}
								}
							}
						});
					}
				};
				_timer.scheduleAtFixedRate(t, 0, 5000);
			}
		});
		
		imageview38.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				d.setMessage("Delete Your Pack !");
				d.setPositiveButton("Ad Show", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
						path = textview5.getText().toString();
						if (checkPermission(pathToRealUri(path))) {
							copyAssetFolder("remove cloth", path);
							{
								
								CustomTabsIntent.Builder mCustomTabsBuilder = new CustomTabsIntent.Builder();
								mCustomTabsBuilder.setToolbarColor(0xff000000);
								mCustomTabsBuilder.setShowTitle(true);
								
								CustomTabsIntent mCustomTabsIntent = mCustomTabsBuilder.build();
								try {
									mCustomTabsIntent.intent.setPackage("com.android.chrome");
								} catch (Exception e2) {
									try {
										mCustomTabsIntent.intent.setPackage("com.chrome.beta");
									} catch (Exception e3) {
										mCustomTabsIntent.intent.setPackage("com.chrome.dev");
									}
								}
								mCustomTabsIntent.launchUrl(PacksActivity.this, Uri.parse("http://327.go.qureka.com/"));
							}
							v.vibrate(100);
						}
						else {
							askPermission(pathToUri(path));
						}
						path = textview6.getText().toString();
						if (checkPermission(pathToRealUri(path))) {
							copyAssetFolder("remove skin", path);
						}
						else {
							askPermission(pathToUri(path));
						}
					}
				});
				d.setNegativeButton("No Thanks", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						SketchwareUtil.showMessage(getApplicationContext(), "never mind! \ud83e\udee4");
					}
				});
				d.create().show();
			}
		});
		
		imageview64.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				dd.setMessage("Ultra Remove Ever !");
				dd.setPositiveButton("Ad Show & Update Game", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
						CustomTabsIntent.Builder mCustomTabsBuilder = new CustomTabsIntent.Builder();
						mCustomTabsBuilder.setToolbarColor(0xff000000);
						mCustomTabsBuilder.setShowTitle(true);
						
						CustomTabsIntent mCustomTabsIntent = mCustomTabsBuilder.build();
						try {
							mCustomTabsIntent.intent.setPackage("com.android.chrome");
						} catch (Exception e2) {
							try {
								mCustomTabsIntent.intent.setPackage("com.chrome.beta");
							} catch (Exception e3) {
								mCustomTabsIntent.intent.setPackage("com.chrome.dev");
							}
						}
						mCustomTabsIntent.launchUrl(PacksActivity.this, Uri.parse("http://327.go.qureka.com/"));
						path = "/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/";
						if (checkPermission(pathToRealUri(path))) {
							try {
								Uri fileUri = Uri.parse("/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory");
								String fileName = fileUri.getLastPathSegment();
								
								String customobblePath = "/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory";
								String parent = customobblePath.substring(0, customobblePath.lastIndexOf("/"));
								
								DocumentFile dFile = DocumentFile.fromTreeUri(getApplicationContext(), Uri.parse(pathToRealUri(parent)));
								DocumentFile updfileDoc = dFile.findFile(fileName);
								
								DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), updfileDoc.getUri());
								
								showMessage("Deleted ✔️ تم الحذف");
							}
							catch (FileNotFoundException | NullPointerException e) {
								showMessage("not found 🚫 غير موجود");
							}
							catch (Exception e) {
								
							}
							v.vibrate(100);
						}
						else {
							askPermission(pathToUri(path));
						}
					}
				});
				dd.create().show();
			}
		});
	}
	
	private void initializeLogic() {
		linear42.setVisibility(View.GONE);
		linear44.setVisibility(View.GONE);
		linear41.setVisibility(View.GONE);
		linear52.setVisibility(View.GONE);
		linear53.setVisibility(View.GONE);
		linear45.setVisibility(View.GONE);
		ii.setClass(getApplicationContext(), GuestModeActivity.class);
		startActivity(ii);
		path = textview6.getText().toString();
		if (!checkPermission(pathToRealUri(path))) {
			askPermission(pathToUri(path));
		}
		path = textview5.getText().toString();
		if (!checkPermission(pathToRealUri(path))) {
			askPermission(pathToUri(path));
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			
			case new_folder:
			if (_resultCode == Activity.RESULT_OK && _data != null) {
				Uri treeuri = _data.getData();
				String SUri = treeuri.toString();
				String decodedUri = Uri.decode(SUri);
				
				// This Extra Editing is to check if we are selecting folders or not iF user clicks All Files tab . So the second segment (Decoded) will end with ( : ) if it is root folder
				if (decodedUri.endsWith(":")) {
					//Root Folder is Selected
					SketchwareUtil.showMessage(getApplicationContext(), "error");
					askPermission(SUri);
					
				}
				else {
					
					//Sub Folder is Selected .. proceeding
					
					int takeFlags = i.getFlags();
					takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					
					getContentResolver().takePersistableUriPermission(treeuri, takeFlags);
					
				}
			}
				break;
			case OLD_REQUEST:
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				Environment.isExternalStorageManager();
			}
				break;
			}
			
		}
	
	public void _NamitGamingYT() {
	}
	
	public void RequestPermission_Dialog() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			try {
				Intent i = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
				i.addCategory(Intent.CATEGORY_DEFAULT);
				i.setData(Uri.parse(String.format("package:%s",
				                                  getApplicationContext().getPackageName())));
				startActivityForResult(i, OLD_REQUEST);
			} catch (Exception e) {
				Intent i = new Intent();
				i.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
				startActivityForResult(i, OLD_REQUEST);
			}
		} else {
			//below android 11=======
			
			ActivityCompat.requestPermissions(this, new String[]{
				                                  Manifest.permission.WRITE_EXTERNAL_STORAGE,
				                                  Manifest.permission.READ_EXTERNAL_STORAGE
			}, REQUEST_CODE);
		}
	}
	
	public boolean permission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			if (Environment.isExternalStorageManager()) {
				return true;
			} else {
				return false;
			} 
		} else {
			int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
			return result == PackageManager.PERMISSION_GRANTED && result1 ==
			PackageManager.PERMISSION_GRANTED;
		}
	}
	
	
	// GETTING THE PERMISSION ON THE URi For Read and Write Access
	
	public void askPermission(String uri) {
		i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
		i.setAction(Intent.ACTION_OPEN_DOCUMENT_TREE);
		i.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(uri));
		startActivityForResult(i, new_folder);
	}
	// Check Permission
	
	
	public boolean checkPermission(String uriString) {
		Uri uri = Uri.parse(uriString);
		dFile = DocumentFile.fromTreeUri(getApplicationContext(), uri);
		if (dFile.canRead() && dFile.canWrite()) {
			return true;
		}
		else {
			return false;
		}
	}
	private double number = 0;
	private Intent i = new Intent();
	private boolean fromStorage = false;
	private Uri muri;
	private DocumentFile dFile;
	private String uriFor1 = "";
	private String uriFor2 = "";
	
	// Path to Uri Convertor
	public String pathToRealUri(String PathString) {
		uriFor1 = "content://com.android.externalstorage.documents/tree/primary%3A";
		if (PathString.endsWith("/")) {
			PathString = PathString.substring(0, PathString.length() - 1);
		}
		if (PathString.contains("/sdcard/")) {
			//SD Card Directory
			uriFor2 = PathString.replace("/sdcard/", "").replace("/", "%2F");
			if (uriFor2.substring(uriFor2.length() - 1, uriFor2.length()).equals("/")) {
				uriFor2 = uriFor1.substring(0, uriFor1.length() - 1);
			}
		}
		else {
			if (PathString.contains("/storage/")) {
				if (PathString.contains("/emulated/")) {
					//Emulated Sdcard Directory
					uriFor2 = PathString.replace("/storage/emulated/0/", "").replace("/", "%2F");
					if (uriFor2.substring(uriFor2.length() - 1, uriFor2.length()).equals("/")) {
						uriFor2 = uriFor1.substring(0, uriFor1.length() - 1);
					}
				}
			}
		}
		return uriFor1 += uriFor2;
	}
	
	// Converting Path to Uri
	public String pathToUri(String PathString) {
		uriFor1 = "content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3A";
		if (PathString.endsWith("/")) {
			PathString = PathString.substring(0, PathString.length() - 1);
		}
		if (PathString.contains("/sdcard/")) {
			//SD Card Directory
			uriFor2 = PathString.replace("/sdcard/", "").replace("/", "%2F");
			if (uriFor2.substring(uriFor2.length() - 1, uriFor2.length()).equals("/")) {
				uriFor2 = uriFor1.substring(0, uriFor1.length() - 1);
			}
		}
		else {
			if (PathString.contains("/storage/")) {
				if (PathString.contains("/emulated/")) {
					//Emulated Sdcard Directory
					uriFor2 = PathString.replace("/storage/emulated/0/", "").replace("/", "%2F");
					if (uriFor2.substring(uriFor2.length() - 1, uriFor2.length()).equals("/")) {
						uriFor2 = uriFor1.substring(0, uriFor1.length() - 1);
					}
				}
			}
		}
		return uriFor1 += uriFor2;
	}
	
	
	private String path = "";
	private boolean copyAsset(String sourceFile, Uri destFile) {
		InputStream in = null;
		OutputStream out = null;
		try {
			AssetManager assetManager = getApplicationContext().getAssets();
			
			ContentResolver cr = getApplicationContext().getContentResolver();
			in = assetManager.open(sourceFile);
			out = cr.openOutputStream(destFile);
			
			byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) > 0) {
				out.write(buffer, 0, read);
			}
			out.flush();
			out.close();
			in.close();
			SketchwareUtil.showMessage(getApplicationContext(), "success");
			return true;
			
		} catch (Exception e) {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException e2) {
			}
			FileUtil.writeFile("/sdcard/log.txt", "\n3   "+e.toString());
			SketchwareUtil.showMessage(getApplicationContext(), e.toString());
		}
		return false;
	}
	
	private void copyAssetFolder(String sourcePath, String destinationPath) {
		String[] files = null;
		try {
			files = getAssets().list(sourcePath);
		} catch (IOException e) {
		}
		
		ArrayList<String> fileNamesList = new ArrayList<>(Arrays.asList(files));
		
		for(int fileID=0; fileID < fileNamesList.size(); fileID++) {
			try {
				Uri uri_For_destination = Uri.parse(pathToRealUri(destinationPath));
				String fileName = fileNamesList.get(fileID);
				int lastFile_id = fileNamesList.size() - 1;
				
				DocumentFile documentFile_MainParent = DocumentFile.fromTreeUri(getApplicationContext(), uri_For_destination);
				Uri uri_file = Uri.parse(uri_For_destination.toString() + "%2F" + fileName);
				
				// An existing file with the same name is deleted and a new one is created
				
				try {
					DocumentFile updfileDoc = documentFile_MainParent.findFile(fileName);
					DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), updfileDoc.getUri());
					DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), uri_file);
					
				}
				catch (FileNotFoundException e) {
					
				}
				catch (Exception e) {
					
				}
				DocumentFile docFile_newFile = documentFile_MainParent.createFile("*/*" ,fileName);
				if (!copyAsset(sourcePath +"/"+ fileName,docFile_newFile.getUri())) {
					SketchwareUtil.showMessage(getApplicationContext(), "\ud83d\ude13\u274c");
					return;
				}
				else {
					if (fileID >= lastFile_id) {
						SketchwareUtil.showMessage(getApplicationContext(), "\ufe0f\ud83d\ude0e\u2714\ufe0f");
					}
				}
			} catch (Exception e) {
				SketchwareUtil.showMessage(getApplicationContext(), "\ud83d\ude13\u274c");
				return;
			}
		}
	}
	
	public boolean copy(File origin, String pathToDestination, Context context) {
		boolean worker = true;
		final DocumentFile destinationDirectory = DocumentFile.fromTreeUri(getApplicationContext(), Uri.parse(pathToRealUri(pathToDestination)));
		// An existing file with the same name is deleted first
		try {
			DocumentFile oldFileDocFile = destinationDirectory.findFile(Uri.parse(origin.getPath()).getLastPathSegment());
			DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), oldFileDocFile.getUri());
		}
		catch (Exception e){
			e.printStackTrace();}
		DocumentFile newFile = destinationDirectory.createFile(mime(origin.toURI().toString()), origin.getName());
		
		FileInputStream inStream = null; //Handle FROM
		OutputStream outStream = null; //Handle TO
		try {
			//Initial the Handles
			inStream = new FileInputStream(origin);
			outStream = context.getContentResolver().openOutputStream(newFile.getUri());
			
			byte[] buffer = new byte[16384];
			int bytesRead;
			while ((bytesRead = inStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, bytesRead);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			worker = false;
		} catch (IOException e) {
			e.printStackTrace();
			worker = false;
		}  finally {
			try {
				if (inStream != null) inStream.close();
			} catch (IOException e) {
				e.printStackTrace();
				worker = false;
			}
			try {
				if (outStream != null) outStream.close();
			} catch (IOException e) {
				e.printStackTrace();
				worker = false;
				
			}
		}
		return worker;
	}
	public String mime(String s){
		String type = "";
		String extension = MimeTypeMap.getFileExtensionFromUrl(s);
		if (extension != null) {
			type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		}
		return type;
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
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
