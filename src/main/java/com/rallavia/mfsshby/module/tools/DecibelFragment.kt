package com.rallavia.mfsshby.module.tools

/**
 * ToolsFragment's name for the decibel page. The page class is DecibelMeterActivity (a fragment),
 * the name that PermissionCallback passes, so DecibelFragment::class.java.name is that class's
 * name too and FragmentAttachActivity builds the same page from either.
 */
typealias DecibelFragment = DecibelMeterActivity
