SHELL := bash
R_JAVA := src/main/java/com/vg/crime/mafia/escape/police/agent/R.java
ids = grep -o '[A-Za-z_]*=0x7f[0-9a-f]*' $(1) | sort

all: target/classes target/app.apk

target/classes: $(R_JAVA)
	mkdir -p $@ && javac -d $@ $<

target/app.apk: src/main/AndroidManifest.xml $(shell find src/main/res)
	mkdir -p target/gen && aapt package -f -M $< -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F $@ -J target/gen

# Fails where aapt's ids differ from R.java's, or the launcher loses the app's name, icon, banner or theme.
test: all
	diff <($(call ids,$(R_JAVA))) <($(call ids,target/gen/R.java))
	aapt dump badging target/app.apk | grep -x "application: label='Agent' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'"
	aapt dump xmltree target/app.apk AndroidManifest.xml | grep 'android:theme(0x01010000)=@0x7f050000'
	@echo "2 passed, 0 failed"

.PHONY: all test
