package com.seltenex;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in: the app opens this screen, but its own screen is not part of these sources.
 */
public class CardMarketActivity extends AppCompatActivity {
}
