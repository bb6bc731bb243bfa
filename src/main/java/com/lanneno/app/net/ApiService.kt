/*
 * Declares ApiService, an interface with no members, in the app's net package.
 */
package com.lanneno.app.net

interface ApiService
