package com.dy.brush.track.extension

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The NavController of the NavHostFragment this fragment sits in, as navigation-fragment-ktx's
 * findNavController() gives it; that library is not served at the navigation version in use.
 */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
