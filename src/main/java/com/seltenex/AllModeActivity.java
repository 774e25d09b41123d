package com.seltenex;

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
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AllModeActivity extends AppCompatActivity {
	
	
	private Timer _timer = new Timer();
	
	private ScrollView vscroll1;
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout linear4;
	private LinearLayout linear11;
	private LinearLayout linear5;
	private LinearLayout linear12;
	private LinearLayout linear6;
	private LinearLayout linear8;
	private TextView textview5;
	private TextView textview6;
	private LinearLayout linear15;
	private LinearLayout linear16;
	private ImageView imageview2;
	private ImageView imageview8;
	private ImageView imageview4;
	private ImageView imageview9;
	private ImageView imageview3;
	private ImageView imageview11;
	private ImageView imageview7;
	
	private AlertDialog.Builder dd;
	private TimerTask t;
	private Vibrator v;
	private AlertDialog.Builder d;
	private SharedPreferences sha;
	private ProgressDialog apply;
	
	private String path = "";
	private double number = 0;
	private double PermissionNumber;
	private Intent intent = new Intent();
	
	private boolean fromStorage = false;
	private Intent i = new Intent();
	private DocumentFile dFile;
	private String uriFor1 = "";
	private Uri muri;
	private String uriFor2 = "";
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.all_mode);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		vscroll1 = findViewById(R.id.vscroll1);
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		linear4 = findViewById(R.id.linear4);
		linear11 = findViewById(R.id.linear11);
		linear5 = findViewById(R.id.linear5);
		linear12 = findViewById(R.id.linear12);
		linear6 = findViewById(R.id.linear6);
		linear8 = findViewById(R.id.linear8);
		textview5 = findViewById(R.id.textview5);
		textview6 = findViewById(R.id.textview6);
		linear15 = findViewById(R.id.linear15);
		linear16 = findViewById(R.id.linear16);
		imageview2 = findViewById(R.id.imageview2);
		imageview8 = findViewById(R.id.imageview8);
		imageview4 = findViewById(R.id.imageview4);
		imageview9 = findViewById(R.id.imageview9);
		imageview3 = findViewById(R.id.imageview3);
		imageview11 = findViewById(R.id.imageview11);
		imageview7 = findViewById(R.id.imageview7);
		dd = new AlertDialog.Builder(this);
		v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		d = new AlertDialog.Builder(this);

		linear1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {

			}
		});

		linear4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {

			}
		});

		linear5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {

			}
		});

		linear6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				imageview3.performClick();
			}
		});

		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				v.vibrate(100);
				linear11.setVisibility(View.VISIBLE);
				if (t != null) {
					t.cancel();
				}
				number = 0;
				// Steps through the progress images every 5 seconds, then copies the assets
				t = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								number++;
								if (number == 1) {
									imageview8.setImageResource(R.drawable.ygx);
								}
								if (number == 2) {
									imageview8.setImageResource(R.drawable.gjhf);
								}
								if (number == 3) {
									imageview8.setImageResource(R.drawable.tufd);
								}
								if (number == 4) {
									imageview8.setImageResource(R.drawable.thf);
								}
								if (number == 5) {
									imageview8.setImageResource(R.drawable.gjf);
								}
								if (number == 6) {
									t.cancel();
									path = textview5.getText().toString();
									if (checkPermission(pathToRealUri(path))) {
										copyAssetFolder("headshot",path);
										linear11.setVisibility(View.GONE);
										CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
										builder.setToolbarColor(0xFF000000);
										builder.setShowTitle(true);
										CustomTabsIntent customTabsIntent = builder.build();
										try{
										    customTabsIntent.intent.setPackage("com.android.chrome");
										} catch (Exception e) {
										    try {
										        customTabsIntent.intent.setPackage(
										           "com.chrome.beta");
										    } catch (Exception e2){
										        customTabsIntent.intent.setPackage(
										           "com.chrome.dev");
										    }
										}
										customTabsIntent.launchUrl(AllModeActivity.this,
										    Uri.parse("http://327.go.qureka.com/"));
									} else {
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

		imageview4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				v.vibrate(100);
				linear12.setVisibility(View.VISIBLE);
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
								number++;
								if (number == 1) {
									imageview9.setImageResource(R.drawable.ygx);
								}
								if (number == 2) {
									imageview9.setImageResource(R.drawable.gjhf);
								}
								if (number == 3) {
									imageview9.setImageResource(R.drawable.tufd);
								}
								if (number == 4) {
									imageview9.setImageResource(R.drawable.thf);
								}
								if (number == 5) {
									imageview9.setImageResource(R.drawable.gjf);
								}
								if (number == 6) {
									t.cancel();
									path = textview5.getText().toString();
									if (checkPermission(pathToRealUri(path))) {
										copyAssetFolder("headshot",path);
										linear12.setVisibility(View.GONE);
										CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
										builder.setToolbarColor(0xFF000000);
										builder.setShowTitle(true);
										CustomTabsIntent customTabsIntent = builder.build();
										try{
										    customTabsIntent.intent.setPackage("com.android.chrome");
										} catch (Exception e) {
										    try {
										        customTabsIntent.intent.setPackage(
										           "com.chrome.beta");
										    } catch (Exception e2){
										        customTabsIntent.intent.setPackage(
										           "com.chrome.dev");
										    }
										}
										customTabsIntent.launchUrl(AllModeActivity.this,
										    Uri.parse("http://327.go.qureka.com/"));
									} else {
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

		imageview3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				v.vibrate(100);
				linear8.setVisibility(View.VISIBLE);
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
								number++;
								if (number == 1) {
									imageview11.setImageResource(R.drawable.ygx);
								}
								if (number == 2) {
									imageview11.setImageResource(R.drawable.gjhf);
								}
								if (number == 3) {
									imageview11.setImageResource(R.drawable.tufd);
								}
								if (number == 4) {
									imageview11.setImageResource(R.drawable.thf);
								}
								if (number == 5) {
									imageview11.setImageResource(R.drawable.gjf);
								}
								if (number == 6) {
									t.cancel();
									path = textview6.getText().toString();
									if (checkPermission(pathToRealUri(path))) {
										copyAssetFolder("npc",path);
										linear8.setVisibility(View.GONE);
										CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
										builder.setToolbarColor(0xFF000000);
										builder.setShowTitle(true);
										CustomTabsIntent customTabsIntent = builder.build();
										try{
										    customTabsIntent.intent.setPackage("com.android.chrome");
										} catch (Exception e) {
										    try {
										        customTabsIntent.intent.setPackage(
										           "com.chrome.beta");
										    } catch (Exception e2){
										        customTabsIntent.intent.setPackage(
										           "com.chrome.dev");
										    }
										}
										customTabsIntent.launchUrl(AllModeActivity.this,
										    Uri.parse("http://327.go.qureka.com/"));
									} else {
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

		imageview7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				try {
					Uri uri;
					String parent;
					String name;
					uri = Uri.parse("/storage/emulated/0/Android/obb/com.dts.freefiremax/patch.2019116185.com.dts.freefireth.obb");
					name=uri.getLastPathSegment();
					parent=
					uri.toString().substring(0,uri.toString().lastIndexOf("/"));
					
					DocumentFile file = DocumentFile.fromTreeUri(getApplicationContext(),Uri.parse(pathToRealUri(parent)));
					
					DocumentFile delfile=file.findFile(name);
					
					DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), delfile.getUri());
					
					showMessage("Deleted ✔️ تم الحذف");
				} catch (java.io.FileNotFoundException | NullPointerException e) {
					showMessage("not found 🚫 غير موجود");
				} catch (Exception e) {
				}
				try {
					Uri uri;
					String parent;
					String name;
					uri = Uri.parse("/storage/emulated/0/Android/obb/com.dts.freefiremax/patch.2019116183.com.dts.freefireth.obb");
					name=uri.getLastPathSegment();
					parent=
					uri.toString().substring(0,uri.toString().lastIndexOf("/"));
					
					DocumentFile file = DocumentFile.fromTreeUri(getApplicationContext(),Uri.parse(pathToRealUri(parent)));
					
					DocumentFile delfile=file.findFile(name);
					
					DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), delfile.getUri());
					
					showMessage("Deleted ✔️ تم الحذف");
				} catch (java.io.FileNotFoundException | NullPointerException e) {
					showMessage("not found 🚫 غير موجود");
				} catch (Exception e) {
				}
				dd.setMessage("Ultra Remove Ever !");
				dd.setPositiveButton("Ad Show & Update Game", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
						builder.setToolbarColor(0xFF000000);
						builder.setShowTitle(true);
						CustomTabsIntent customTabsIntent = builder.build();
						try{
						    customTabsIntent.intent.setPackage("com.android.chrome");
						} catch (Exception e) {
						    try {
						        customTabsIntent.intent.setPackage(
						           "com.chrome.beta");
						    } catch (Exception e2){
						        customTabsIntent.intent.setPackage(
						           "com.chrome.dev");
						    }
						}
						customTabsIntent.launchUrl(AllModeActivity.this,
						    Uri.parse("http://327.go.qureka.com/"));
						path = "/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/";
						if (checkPermission(pathToRealUri(path))) {
								try {
									Uri uri;
									String parent;
									String name;
									uri = Uri.parse("/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/Compulsory");
									name=uri.getLastPathSegment();
									parent=
									uri.toString().substring(0,uri.toString().lastIndexOf("/"));
									
									DocumentFile file = DocumentFile.fromTreeUri(getApplicationContext(),Uri.parse(pathToRealUri(parent)));
									
									DocumentFile delfile=file.findFile(name);
									
									DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), delfile.getUri());
									
									showMessage("Deleted ✔️ تم الحذف");
								} catch (java.io.FileNotFoundException | NullPointerException e) {
									showMessage("not found 🚫 غير موجود");
								} catch (Exception e) {
								}
								v.vibrate(100);
							} else {
								askPermission(pathToUri(path));
							}
					}
				});
				dd.create().show();
			}
		});
	}
	
	private void initializeLogic() {
		linear11.setVisibility(View.GONE);
		linear12.setVisibility(View.GONE);
		linear8.setVisibility(View.GONE);
		intent.setClass(getApplicationContext(), GuestModeActivity.class);
		startActivity(intent);
		path = textview5.getText().toString();
		if (!checkPermission(pathToRealUri(path))) {
			askPermission(pathToUri(path));
		}
		path = textview6.getText().toString();
		if (!checkPermission(pathToRealUri(path))) {
			askPermission(pathToUri(path));
		}
		path = "/storage/emulated/0/Android/data/com.dts.freefiremax/files/contentcache/";
		if (!checkPermission(pathToRealUri(path))) {
			askPermission(pathToUri(path));
		}
	}
	
	@Override
	public void onBackPressed() {
		intent.setClass(getApplicationContext(), GamesActivity.class);
		startActivity(intent);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		_timer.cancel();
	}
	
	public void _NamitGamingYT() {
	}
	
	private void copyAssetFolder(String srcName, String dstName) {
		AssetManager am=getAssets();
		String[] files=null;
		try {
			files=am.list(srcName); 
		} catch (IOException e) {
		}
		ArrayList<String> list = new ArrayList<>(Arrays.asList(files));
		for (int loop=0;loop<list.size();loop++){
			try {
				Uri uri = Uri.parse(pathToRealUri(dstName));
				String name = list.get(loop);
				int Position=list.size()-1;
				
				DocumentFile file = DocumentFile.fromTreeUri(getApplicationContext(),uri);
				
				Uri uri2 = Uri.parse(uri.toString() + "%2F" + name);
				// Remove any existing copy before writing the new one
				try {
					DocumentFile delfile=file.findFile(name);
					DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), delfile.getUri());
					DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), uri2);
				} catch (java.io.FileNotFoundException e) {
				} catch (Exception e) {
				}
				
				Uri uri3 = file.createFile("*/*",name).getUri();
				if (!copyAsset(srcName+"/"+name, uri3)) {
					SketchwareUtil.showMessage(getApplicationContext(), "😓❌");
					break;
				}
				if (loop>=Position) 
				{
					SketchwareUtil.showMessage(getApplicationContext(), "️😎✔️");
				}
			} catch( Exception e) {
				SketchwareUtil.showMessage(getApplicationContext(), "😓❌");
				break;
			}
		}
	}
	
	private boolean copyAsset(String assetFileName, Uri dstUri) {
		InputStream in = null;
		OutputStream out = null;
		try {
			ContentResolver cr = getApplicationContext().getContentResolver();
			
			in = getApplicationContext().getAssets().open(assetFileName);
			out = cr.openOutputStream(dstUri);
			
			int read;
			byte[] buffer = new byte[1024];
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
			FileUtil.writeFile("/sdcard/log.txt","\n3   "+e.toString());
			SketchwareUtil.showMessage(getApplicationContext(), e.toString());
			return false;
		}
		
	}
	public boolean copy(File srcFile, String dst,Context context){
		DocumentFile file = DocumentFile.fromTreeUri(getApplicationContext(),Uri.parse(pathToRealUri(dst)));
		try {
			DocumentFile delfile=file.findFile(Uri.parse(srcFile.getPath()).getLastPathSegment());
			DocumentsContract.deleteDocument(getApplicationContext().getContentResolver(), delfile.getUri());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		DocumentFile dfile=file.createFile(mime(srcFile.toURI().toString()),srcFile.getName());
		
		FileInputStream fis=null;
		OutputStream os=null;
		boolean copied=false;
		try {
			fis=new FileInputStream(srcFile);
			os=context.getContentResolver().openOutputStream(dfile.getUri());
			byte[] buffer=new byte[16*1024];
			int length;
			while((length=fis.read(buffer))!=-1){
				os.write(buffer,0,length);
			}
			copied=true;
			
			
		} catch (java.io.FileNotFoundException e) {
			e.printStackTrace();
		} catch (java.io.IOException e) {
			e.printStackTrace();
		} finally{
			try{
				if (fis!=null) fis.close();
				if (os!=null) os.close();
				return copied;
			}catch(java.io.IOException e){
				e.printStackTrace();
				return false;
			}
		}
	}
	
	public String mime(String input){
		String extension = MimeTypeMap.getFileExtensionFromUrl(input);
		if(extension != null){
			return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		}
		return "";
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			case new_folder:
			if (_resultCode == Activity.RESULT_OK) {
				Uri muri2;
				if (_data != null) {
					muri2 = _data.getData();
					// A URI ending in ":" is a storage root, not a folder
					if (Uri.decode(muri2.toString()).endsWith(":")) {
						SketchwareUtil.showMessage(getApplicationContext(), "error");
						askPermission(muri2.toString());
					} else {
						int takeFlags = (i.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
						getContentResolver().takePersistableUriPermission(muri2, takeFlags);
						
					}
				}
			}
			break;
			case OLD_REQUEST:
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				if (Environment.isExternalStorageManager()) {
					
				}
				else {
					
				}
			}
			break;
			
			default:
			break;
		}
	}
	
	private static final int new_folder = 43;
	
	public void RequestPermission_Dialog() {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			try {
				Intent intent1 = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
				intent1.addCategory("android.intent.category.DEFAULT");
				intent1.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
				startActivityForResult(intent1, OLD_REQUEST);
				
			} catch (Exception e) {
				Intent intent2 = new Intent();
				intent2.setAction(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
				startActivityForResult(intent2, OLD_REQUEST);
				
			}
		}
		else {
			ActivityCompat.requestPermissions(this, new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);}
		
	}
	static final int REQUEST_CODE = 333;
	static final int OLD_REQUEST = 2000;
	public boolean permission() {
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			return Environment.isExternalStorageManager();
		}
		else {
			int result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
			return result == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;

		}
	}
	
	public void askPermission(String initialUriOfFolder) {
		i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
		i.setAction(Intent.ACTION_OPEN_DOCUMENT_TREE);
		i.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(initialUriOfFolder));
		startActivityForResult(i,new_folder);
	}
	
	public boolean checkPermission(String uri) {
		Uri treeUri = Uri.parse(uri);
		dFile = DocumentFile.fromTreeUri(getApplicationContext(), treeUri);
		if (dFile.canRead() && dFile.canWrite()) {
			return true;
		} else {
			return false;
		}
	}
	
	// Converts a primary storage path into a SAF tree URI
	public String pathToRealUri(String pth) {
		uriFor1 = "content://com.android.externalstorage.documents/tree/primary%3A";
		if (pth.endsWith("/")) {
			pth = pth.substring(0, pth.length() - 1);
		}
		if (pth.contains("/sdcard/")) {
			uriFor2 = pth.replace("/sdcard/", "").replace("/", "%2F");
			if (uriFor2.substring(uriFor2.length()-1, uriFor2.length()).equals("/")) {
				uriFor2 = uriFor1.substring(0, uriFor1.length()-1);
			}
		}
		else if ((pth.contains("/storage/") && pth.contains("/emulated/"))) {
			uriFor2 = pth.replace("/storage/emulated/0/", "").replace("/", "%2F");
			if (uriFor2.substring(uriFor2.length()-1, uriFor2.length()).equals("/")) {
				uriFor2 = uriFor1.substring(0, uriFor1.length()-1);
			}
		}
		uriFor1+=uriFor2;
		return uriFor1;
	}
	// Converts a primary storage path into a document URI used as the picker's initial location
	public String pathToUri(String pth) {
		uriFor1 = "content://com.android.externalstorage.documents/tree/primary%3AAndroid/document/primary%3A";
		if (pth.endsWith("/")) {
			pth = pth.substring(0, pth.length() - 1);
		}
		if (pth.contains("/sdcard/")) {
			uriFor2 = pth.replace("/sdcard/", "").replace("/", "%2F");
			if (uriFor2.substring(uriFor2.length()-1, uriFor2.length()).equals("/")) {
				uriFor2 = uriFor1.substring(0, uriFor1.length()-1);
			}
		}
		else if ((pth.contains("/storage/") && pth.contains("/emulated/"))) {
			uriFor2 = pth.replace("/storage/emulated/0/", "").replace("/", "%2F");
			if (uriFor2.substring(uriFor2.length()-1, uriFor2.length()).equals("/")) {
				uriFor2 = uriFor1.substring(0, uriFor1.length()-1);
			}
		}
		uriFor1+=uriFor2;
		return uriFor1;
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
