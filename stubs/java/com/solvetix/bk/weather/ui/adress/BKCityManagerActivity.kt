// TEMPORARY placeholder for issue 8's BKCityManagerActivity (src/main/java/.../ui/adress), written
// on another branch: it lets the weather tab's way into the city manager compile until that branch
// is merged. Delete this file when it is.
package com.solvetix.bk.weather.ui.adress

import androidx.appcompat.app.AppCompatActivity

class BKCityManagerActivity : AppCompatActivity()
