package com.seltenex;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in: the app opens this screen, but its own screen is not part of these sources.
 */
public class PaymentprocessActivity extends AppCompatActivity {
}
