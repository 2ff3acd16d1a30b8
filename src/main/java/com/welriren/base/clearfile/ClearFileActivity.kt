package com.welriren.base.clearfile

import androidx.appcompat.app.AppCompatActivity

// TODO(issue 4)
class ClearFileActivity : AppCompatActivity()
