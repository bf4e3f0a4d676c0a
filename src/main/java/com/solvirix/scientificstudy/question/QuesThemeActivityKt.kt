package com.solvirix.scientificstudy.question
