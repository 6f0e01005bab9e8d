/*
 * Device registration and profile fetch, each result delivered as a string in MutableLiveData.
 */
package com.elvivia.speedtest.main.repository

import androidx.lifecycle.MutableLiveData

interface MainActivityRepository {

    suspend fun registerDevice(uuid: String): MutableLiveData<String>
    suspend fun fetchProfile(uuid: String): MutableLiveData<String>
}
