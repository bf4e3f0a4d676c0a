package com.solvirix.scientificstudy.Login.navigator

interface OTPListener {
    fun onOTPReceived(otp: String)
}
