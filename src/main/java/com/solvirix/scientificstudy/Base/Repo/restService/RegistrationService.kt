package com.solvirix.scientificstudy.Base.Repo.restService

/**
 * No screen in this part of the app calls it yet.
 */
interface RegistrationService
