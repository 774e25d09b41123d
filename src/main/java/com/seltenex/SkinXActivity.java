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

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SkinXActivity extends AppCompatActivity {
	
	private Timer _timer = new Timer();
	
	private LinearLayout linear7;
	private ScrollView vscroll1;
	private ImageView imageview6;
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private TextView config;
	private TextView sprit;
	private TextView avatar;
	private LinearLayout linear8;
	private ImageView cloth;
	private ImageView skin;
	private ImageView npc;
	private ImageView aimbot;
	private ImageView imageview7;
	
	private AlertDialog.Builder d;
	private Intent i = new Intent();
	private Vibrator v;
	private TimerTask t;
	private ProgressDialog apply;
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private String path = "";
	private HashMap<String, Object> ke = new HashMap<>();
	private double PermissionNumber;
	private DocumentFile dFile;
	private Intent ii = new Intent();
	private DatabaseReference skinX = _firebase.getReference("skinX");
	private ChildEventListener _skinX_child_listener;
	private SharedPreferences sha;
	private boolean fromStorage = false;
	static final int OLD_REQUEST = 2000;
	
	private String uriFor1 = "";
	private String uriFor2 = "";
	static final int REQUEST_CODE = 333;
	private static final int new_folder = 43;
	private Uri muri;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.skin_x);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear7 = findViewById(R.id.linear7);
		vscroll1 = findViewById(R.id.vscroll1);
		imageview6 = findViewById(R.id.imageview6);
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		linear4 = findViewById(R.id.linear4);
		linear5 = findViewById(R.id.linear5);
		linear6 = findViewById(R.id.linear6);
		config = findViewById(R.id.config);
		sprit = findViewById(R.id.sprit);
		avatar = findViewById(R.id.avatar);
		linear8 = findViewById(R.id.linear8);
		cloth = findViewById(R.id.cloth);
		skin = findViewById(R.id.skin);
		npc = findViewById(R.id.npc);
		aimbot = findViewById(R.id.aimbot);
		imageview7 = findViewById(R.id.imageview7);
		d = new AlertDialog.Builder(this);
		v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		linear1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		cloth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		skin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		npc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		aimbot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				path = avatar.getText().toString();
				if (checkPermission(pathToRealUri(path))) {
					copyAssetFolder("aimbot", path);
				}
				else {
					askPermission(pathToUri(path));
				}
				apply = new ProgressDialog(SkinXActivity.this);
				apply.setTitle("SkinX~Mode!");
				apply.setMessage("You Will Be Automatically Applied After The Ad");
				apply.setCancelable(false);
				apply.setCanceledOnTouchOutside(false);
				apply.show();
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								t.cancel();
								apply.dismiss();
								CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
								builder.setToolbarColor(0xFF000000);
								builder.setShowTitle(true);
								CustomTabsIntent customTabsIntent = builder.build();
								try {
									customTabsIntent.intent.setPackage("com.android.chrome");
								} catch (Exception e) {
									try {
										customTabsIntent.intent.setPackage("com.chrome.beta");
									} catch (Exception es) {
										customTabsIntent.intent.setPackage("com.chrome.dev");
									}
								}
								customTabsIntent.launchUrl(SkinXActivity.this, Uri.parse("http://327.go.qureka.com/"));
								v.vibrate(100);
							}
						});
					}
				};
				_timer.schedule(t, 4000);
			}
		});
		
		imageview7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				path = "/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory";
				if (checkPermission(pathToRealUri(path))) {
					try {
						Uri uris = Uri.parse(path);
						String name = uris.getLastPathSegment();
						String parent = path.substring(0, path.lastIndexOf("/"));
						Uri uriss = Uri.parse(pathToRealUri(parent));
						DocumentFile file = DocumentFile.fromTreeUri(getApplicationContext(), uriss);
						DocumentFile file_name = file.findFile(name);
						DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), file_name.getUri());
						showMessage("Scanning");
					} catch (FileNotFoundException e) {
						showMessage("not found \uD83D\uDEAB غير موجود");
					} catch (Exception e) {
						
					}
				}
				else {
					askPermission(pathToUri(path));
				}
				apply = new ProgressDialog(SkinXActivity.this);
				apply.setTitle("SkinX~Mode!");
				apply.setMessage("You Will Be Automatically Delete Pack After The Ad");
				apply.setCancelable(false);
				apply.setCanceledOnTouchOutside(false);
				apply.show();
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								t.cancel();
								apply.dismiss();
								CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
								builder.setToolbarColor(0xFF000000);
								builder.setShowTitle(true);
								CustomTabsIntent customTabsIntent = builder.build();
								try {
									customTabsIntent.intent.setPackage("com.android.chrome");
								} catch (Exception e) {
									try {
										customTabsIntent.intent.setPackage("com.chrome.beta");
									} catch (Exception es) {
										customTabsIntent.intent.setPackage("com.chrome.dev");
									}
								}
								customTabsIntent.launchUrl(SkinXActivity.this, Uri.parse("http://327.go.qureka.com/"));
								v.vibrate(100);
							}
						});
					}
				};
				_timer.schedule(t, 4000);
			}
		});
		
		_skinX_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals("skinX")) {
					cloth.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							path = config.getText().toString();
							if (checkPermission(pathToRealUri(path))) {
								copyAssetFolder("cloth", path);
								try {
									Uri uris = Uri.parse("/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config/".concat(_childValue.get("clothR").toString()));
									String name = uris.getLastPathSegment();
									String parent = "/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config/".concat(_childValue.get("clothR").toString()).substring(0, "/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config/".concat(_childValue.get("clothR").toString()).lastIndexOf("/"));
									Uri uriss = Uri.parse(pathToRealUri(parent));
									DocumentFile file = DocumentFile.fromTreeUri(getApplicationContext(), uriss);
									DocumentFile file_name = file.findFile(name);
									DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), file_name.getUri());
									showMessage("Scanning");
								} catch (FileNotFoundException e) {
									showMessage("not found \uD83D\uDEAB غير موجود");
								} catch (Exception e) {
									
								}
							}
							else {
								askPermission(pathToUri(path));
							}
							apply = new ProgressDialog(SkinXActivity.this);
							apply.setTitle("SkinX~Mode!");
							apply.setMessage("You Will Be Automatically Applied After The Ad");
							apply.setCancelable(false);
							apply.setCanceledOnTouchOutside(false);
							apply.show();
							t = new TimerTask() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											t.cancel();
											apply.dismiss();
											CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
											builder.setToolbarColor(0xFF000000);
											builder.setShowTitle(true);
											CustomTabsIntent customTabsIntent = builder.build();
											try {
												customTabsIntent.intent.setPackage("com.android.chrome");
											} catch (Exception e) {
												try {
													customTabsIntent.intent.setPackage("com.chrome.beta");
												} catch (Exception es) {
													customTabsIntent.intent.setPackage("com.chrome.dev");
												}
											}
											customTabsIntent.launchUrl(SkinXActivity.this, Uri.parse("http://327.go.qureka.com/"));
											Uri _uri = Uri.parse(pathToRealUri ("/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config/"));
											DocumentFile file_dir = DocumentFile.fromTreeUri(getApplicationContext(), _uri);
											try {
												DocumentFile document = file_dir.findFile("cloth");
												DocumentsContract.renameDocument(getApplicationContext().getContentResolver(), document.getUri(), _childValue.get("clothR").toString());
												showMessage("Done!");
											} catch(FileNotFoundException | RuntimeException e) {
												showMessage(e.toString());
											}
											v.vibrate(100);
										}
									});
								}
							};
							_timer.schedule(t, 4000);
						}
					});
					skin.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							path = sprit.getText().toString();
							if (checkPermission(pathToRealUri(path))) {
								copyAssetFolder("skin", path);
								try {
									Uri uris = Uri.parse("/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config/splitedresconfs/".concat(_childValue.get("skinR").toString()));
									String name = uris.getLastPathSegment();
									String parent = "/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config/splitedresconfs/".concat(_childValue.get("skinR").toString()).substring(0, "/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config/splitedresconfs/".concat(_childValue.get("skinR").toString()).lastIndexOf("/"));
									Uri uriss = Uri.parse(pathToRealUri(parent));
									DocumentFile file = DocumentFile.fromTreeUri(getApplicationContext(), uriss);
									DocumentFile file_name = file.findFile(name);
									DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), file_name.getUri());
									showMessage("Scanning");
								} catch (FileNotFoundException e) {
									showMessage("not found \uD83D\uDEAB غير موجود");
								} catch (Exception e) {
									
								}
								try {
									Uri uris = Uri.parse("/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config/splitedresconfs/".concat(_childValue.get("skinUIR").toString()));
									String name = uris.getLastPathSegment();
									String parent = "/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config/splitedresconfs/".concat(_childValue.get("skinUIR").toString()).substring(0, "/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config/splitedresconfs/".concat(_childValue.get("skinUIR").toString()).lastIndexOf("/"));
									Uri uriss = Uri.parse(pathToRealUri(parent));
									DocumentFile file = DocumentFile.fromTreeUri(getApplicationContext(), uriss);
									DocumentFile file_name = file.findFile(name);
									DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), file_name.getUri());
									showMessage("Scanning");
								} catch (FileNotFoundException e) {
									showMessage("not found \uD83D\uDEAB غير موجود");
								} catch (Exception e) {
									
								}
							}
							else {
								askPermission(pathToUri(path));
							}
							apply = new ProgressDialog(SkinXActivity.this);
							apply.setTitle("SkinX~Mode!");
							apply.setMessage("You Will Be Automatically Applied After The Ad");
							apply.setCancelable(false);
							apply.setCanceledOnTouchOutside(false);
							apply.show();
							t = new TimerTask() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											t.cancel();
											apply.dismiss();
											CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
											builder.setToolbarColor(0xFF000000);
											builder.setShowTitle(true);
											CustomTabsIntent customTabsIntent = builder.build();
											try {
												customTabsIntent.intent.setPackage("com.android.chrome");
											} catch (Exception e) {
												try {
													customTabsIntent.intent.setPackage("com.chrome.beta");
												} catch (Exception es) {
													customTabsIntent.intent.setPackage("com.chrome.dev");
												}
											}
											customTabsIntent.launchUrl(SkinXActivity.this, Uri.parse("http://327.go.qureka.com/"));
											v.vibrate(100);
											Uri _uri = Uri.parse(pathToRealUri ("/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config/splitedresconfs/"));
											DocumentFile file_dir = DocumentFile.fromTreeUri(getApplicationContext(), _uri);
											try {
												DocumentFile document = file_dir.findFile("skin");
												DocumentsContract.renameDocument(getApplicationContext().getContentResolver(), document.getUri(), _childValue.get("skinR").toString());
												showMessage("Done!");
											} catch(FileNotFoundException | RuntimeException e) {
												showMessage(e.toString());
											}
											Uri _uri_1 = Uri.parse(pathToRealUri ("/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config/splitedresconfs/"));
											DocumentFile file_dir_1 = DocumentFile.fromTreeUri(getApplicationContext(), _uri_1);
											try {
												DocumentFile document = file_dir_1.findFile("skinUI");
												DocumentsContract.renameDocument(getApplicationContext().getContentResolver(), document.getUri(), _childValue.get("skinUIR").toString());
												showMessage("Done!");
											} catch(FileNotFoundException | RuntimeException e) {
												showMessage(e.toString());
											}
										}
									});
								}
							};
							_timer.schedule(t, 4000);
						}
					});
					npc.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View _view) {
							path = sprit.getText().toString();
							if (checkPermission(pathToRealUri(path))) {
								copyAssetFolder("npc", path);
								try {
									Uri uris = Uri.parse("/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config/splitedresconfs/".concat(_childValue.get("npcR").toString()));
									String name = uris.getLastPathSegment();
									String parent = "/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config/splitedresconfs/".concat(_childValue.get("npcR").toString()).substring(0, "/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config/splitedresconfs/".concat(_childValue.get("npcR").toString()).lastIndexOf("/"));
									Uri uriss = Uri.parse(pathToRealUri(parent));
									DocumentFile file = DocumentFile.fromTreeUri(getApplicationContext(), uriss);
									DocumentFile file_name = file.findFile(name);
									DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), file_name.getUri());
									showMessage("Scanning");
								} catch (FileNotFoundException e) {
									showMessage("not found \uD83D\uDEAB غير موجود");
								} catch (Exception e) {
									
								}
							}
							else {
								askPermission(pathToUri(path));
							}
							apply = new ProgressDialog(SkinXActivity.this);
							apply.setTitle("SkinX~Mode!");
							apply.setMessage("You Will Be Automatically Applied After The Ad");
							apply.setCancelable(false);
							apply.setCanceledOnTouchOutside(false);
							apply.show();
							t = new TimerTask() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											t.cancel();
											apply.dismiss();
											CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
											builder.setToolbarColor(0xFF000000);
											builder.setShowTitle(true);
											CustomTabsIntent customTabsIntent = builder.build();
											try {
												customTabsIntent.intent.setPackage("com.android.chrome");
											} catch (Exception e) {
												try {
													customTabsIntent.intent.setPackage("com.chrome.beta");
												} catch (Exception es) {
													customTabsIntent.intent.setPackage("com.chrome.dev");
												}
											}
											customTabsIntent.launchUrl(SkinXActivity.this, Uri.parse("http://327.go.qureka.com/"));
											v.vibrate(100);
											Uri _uri_2 = Uri.parse(pathToRealUri ("/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory/android/gameassetbundles/config/splitedresconfs/"));
											DocumentFile file_dir_2 = DocumentFile.fromTreeUri(getApplicationContext(), _uri_2);
											try {
												DocumentFile document = file_dir_2.findFile("npc");
												DocumentsContract.renameDocument(getApplicationContext().getContentResolver(), document.getUri(), _childValue.get("npcR").toString());
												showMessage("Done!");
											} catch(FileNotFoundException | RuntimeException e) {
												showMessage(e.toString());
											}
										}
									});
								}
							};
							_timer.schedule(t, 4000);
						}
					});
				}
				if (_childValue.get("clothON").toString().equals("on")) {
					cloth.setVisibility(View.VISIBLE);
				}
				else {
					cloth.setVisibility(View.GONE);
				}
				if (_childValue.get("skinON").toString().equals("on")) {
					skin.setVisibility(View.VISIBLE);
				}
				else {
					skin.setVisibility(View.GONE);
				}
				if (_childValue.get("npcON").toString().equals("on")) {
					npc.setVisibility(View.VISIBLE);
				}
				else {
					npc.setVisibility(View.GONE);
				}
				if (_childValue.get("aimbotON").toString().equals("on")) {
					aimbot.setVisibility(View.VISIBLE);
				}
				else {
					aimbot.setVisibility(View.GONE);
				}
			}
			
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
		skinX.addChildEventListener(_skinX_child_listener);
	}
	
	private void initializeLogic() {
		path = "/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory";
		if (!checkPermission(pathToRealUri(path))) {
			askPermission(pathToUri(path));
		}
		path = config.getText().toString();
		if (!checkPermission(pathToRealUri(path))) {
			askPermission(pathToUri(path));
		}
		path = avatar.getText().toString();
		if (!checkPermission(pathToRealUri(path))) {
			askPermission(pathToUri(path));
		}
		path = sprit.getText().toString();
		if (!checkPermission(pathToRealUri(path))) {
			askPermission(pathToUri(path));
		}
	}
	
	@Override
	public void onBackPressed() {
		d.setMessage("Exit SkinX - Mode");
		d.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				ii.setClass(getApplicationContext(), MainActivity.class);
				startActivity(ii);
				finish();
			}
		});
		d.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				
			}
		});
		d.create().show();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		skinX.removeEventListener(_skinX_child_listener);
		_timer.cancel();
	}
	
	public void _NamitGamingYT() {
	}
	
	@Override //ماذا يحدث عند العودة بعد تقديم طلب لإجراء
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == new_folder) { 
			Uri uri = null;
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					uri = data.getData();
					String decodedString = Uri.decode(uri.toString());
					if(decodedString.endsWith(":")) {
						SketchwareUtil.showMessage(getApplicationContext(), "error");
						askPermission(uri.toString());
					}
					else {
						int takeFlags = i.getFlags();
						takeFlags &= (Intent.FLAG_GRANT_READ_URI_PERMISSION |
						Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						getContentResolver().takePersistableUriPermission(uri,takeFlags);
					}
				}
			}
		}
		if (requestCode == OLD_REQUEST) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				if (Environment.isExternalStorageManager()) {
					
				}
				else {
					
				}
			}
		}
	}
	
	public void RequestPermission_Dialog() {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
			try {
				Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
				intent.addCategory("android.intent.category.DEFAULT");
				intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
				startActivityForResult(intent, OLD_REQUEST);
			}
			catch (Exception e){
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
				startActivityForResult(intent, OLD_REQUEST);
			}
		}
		else {
			ActivityCompat.requestPermissions(this, new String[]{
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE
			}, REQUEST_CODE);
		}
	}
	
	public boolean permission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			return Environment.isExternalStorageManager();
		} else {
			int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
			return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
		}
	}
	
	public void askPermission(String uri) {
		i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
		i.setAction(Intent.ACTION_OPEN_DOCUMENT_TREE);
		i.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(uri));
		startActivityForResult(i, new_folder);
	}
	
	public boolean checkPermission(String uri) {
		Uri _uri = Uri.parse(uri);
		dFile = DocumentFile.fromTreeUri(getApplicationContext(), _uri);
		return (dFile.canRead() && dFile.canWrite());
	}
	
	public String pathToRealUri(String uri){
		uriFor1 = "content://com.android.externalstorage.documents/tree/primary%3A";
		if (uri.endsWith("/")) {
			uri = uri.substring(0, uri.length() - 1);
		}
		if (uri.contains("/sdcard/")) {
			uriFor2 = uri.replace("/sdcard/", "").replace("/", "%2F");
			if(uriFor2.substring(uriFor2.length() - 1 , uriFor2.length()).equals("/")){
				uriFor2 = uriFor1.substring(0 , uriFor1.length() - 1);
			}
		}
		else {
			if (uri.contains("/storage/") && uri.contains("/emulated/"))  {
				uriFor2 = uri.replace("/storage/emulated/0/", "").replace("/", "%2F");
				
				if(uriFor2.substring(uriFor2.length() - 1 , uriFor2.length()).equals("/")){
					uriFor2 = uriFor1.substring(0 , uriFor1.length() - 1);
				}
			}
		}
		
		uriFor1 = uriFor1 + uriFor2;
		return uriFor1;
	}
	
	public String pathToUri(String uri){
		uriFor1 = "content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3A";
		if (uri.endsWith("/")) {
			uri = uri.substring(0, uri.length() - 1);
		}
		if (uri.contains("/sdcard/")) {
			uriFor2 = uri.replace("/sdcard/", "").replace("/", "%2F");
			if(uriFor2.substring(uriFor2.length() - 1 , uriFor2.length()).equals("/")){
				uriFor2 = uriFor1.substring(0 , uriFor1.length() - 1);
			}
		}
		else {
			if (uri.contains("/storage/") && uri.contains("/emulated/")) {
				uriFor2 = uri.replace("/storage/emulated/0/", "").replace("/", "%2F");
				
				if(uriFor2.substring(uriFor2.length() - 1 , uriFor2.length()).equals("/")){
					uriFor2 = uriFor1.substring(0 , uriFor1.length() - 1);
				}
			}
		}
		
		uriFor1 = uriFor1 + uriFor2;
		return uriFor1;
	}
	
	private boolean copyAsset(String FolderPath,Uri uri ) {
		InputStream in = null;
		OutputStream out = null;
		try {
			ContentResolver _resolver = getApplicationContext().getContentResolver();
			in = getApplicationContext().getAssets().open(FolderPath);
			out = _resolver.openOutputStream(uri);
			byte[] buffer = new byte[1024];
			int read;
			while((read = in.read(buffer)) > 0){
				out.write(buffer, 0, read);
			}
			out.flush();
			out.close();
			in.close();
			SketchwareUtil.showMessage(getApplicationContext(), "success");
			return true;
		} catch( Exception e) {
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
	
	private void copyAssetFolder(String dest, String path){
		String[] files = null;
		AssetManager assetManager = getAssets();
		try {
			files = assetManager.list(dest);
		} catch (IOException e) {
		}
		ArrayList<String> listt =  new ArrayList<String>(Arrays.asList(files));
		for(int i = 0; i < listt.size(); i++){
			try{
				Uri _uri = Uri.parse(pathToRealUri(path));
				String f = listt.get(i);
				int k = listt.size() - 1;
				DocumentFile dfile = DocumentFile.fromTreeUri(getApplicationContext(),_uri );
				Uri uri2 = Uri.parse(_uri.toString()+"%2F" + f);
				try {
					DocumentFile df = dfile.findFile(f);
					DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(),df.getUri());
					DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(),uri2);
					} catch(FileNotFoundException e) {
					
					} catch(Exception e) {
					
				}
				DocumentFile dfile2 = dfile.createFile("*/*", f);
				if (copyAsset(dest + "/" + f, dfile2.getUri())) {
					// success is only reported once the last file is copied
					if (i >= k) {
						SketchwareUtil.showMessage(getApplicationContext(), "\uFE0F\uD83D\uDE0E\u2714\uFE0F");
					}
					}else
				{
					SketchwareUtil.showMessage(getApplicationContext(), "\uD83D\uDE13\u274C");
					i = listt.size();
				}
				
				}catch(Exception e){
					SketchwareUtil.showMessage(getApplicationContext(), "\uD83D\uDE13\u274C");
					i = listt.size();
				}
			}
	}
	
	public boolean copy(File Source , String path ,  Context context){
		InputStream in = null;
		OutputStream out = null;
		DocumentFile file3 = DocumentFile.fromTreeUri(getApplicationContext(),Uri.parse(pathToRealUri(path)));
		try {
			String name = Uri.parse(Source.getPath()).getLastPathSegment();
			DocumentFile file2 = file3.findFile(name);
			DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), file2.getUri());
			} catch(Exception e) {
			e.printStackTrace();
		}
		DocumentFile file = file3.createFile(mime(Source.toURI().toString()),Source.getName());
		try {
			in = new FileInputStream(Source);
			out = context.getContentResolver().openOutputStream(file.getUri());
			byte[] buffer = new byte[16384];
			int read;
			while((read = in.read(buffer))!= -1){
				out.write(buffer, 0, read);
			}
			} catch(FileNotFoundException fnfe) {
			fnfe.printStackTrace();
			return false;
			} catch(IOException ioe) {
			ioe.printStackTrace();
			return false;
		}finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
				} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}
	public String mime(String dd) {
		String type = "";
        String extension = MimeTypeMap.getFileExtensionFromUrl(dd);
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
