/*
 * A view model that holds no state and adds no methods.
 */
package com.lanneno.module_bookshelf.viewmodel

import androidx.lifecycle.ViewModel

class BookShelfViewModel : ViewModel()
