package com.elvivia.speedtest.util
