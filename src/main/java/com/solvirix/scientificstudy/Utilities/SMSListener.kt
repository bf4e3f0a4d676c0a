/*
 * Handles SMS broadcasts by reading the "pdus" extra and building an SmsMessage from the first PDU
 * whenever at least one is present, then notifying the bound OTPListener. The listener lives in
 * the companion, so every receiver instance shares it. bindListener must run before a message
 * arrives, and unbindListener clears it so no callback fires afterwards.
 */
package com.solvirix.scientificstudy.Utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsMessage
import com.solvirix.scientificstudy.Login.navigator.OTPListener

class SMSListener: BroadcastReceiver() {

    companion object {
        private var mListener: OTPListener? = null
        fun bindListener(listener: OTPListener?) {
            mListener = listener
        }
        fun unbindListener() {
            mListener = null
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        val bundle = intent.extras
        var smsM = arrayOf<Any?>()
        if (bundle != null) {
            smsM = bundle.get("pdus") as Array<Any?>
        }
        if(smsM.isNotEmpty()){
            val smsMessage: SmsMessage?
            smsMessage = SmsMessage.createFromPdu(smsM[0] as ByteArray?)
            mListener?.onOTPReceived("Extracted OTP")
        }

    }

}
