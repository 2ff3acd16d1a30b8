package com.welriren.base.uninstall

import androidx.appcompat.app.AppCompatActivity

// TODO(issue 4)
class UninstallActivity : AppCompatActivity()
