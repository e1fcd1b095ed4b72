package com.bumptech.glide.manager

interface n_2
