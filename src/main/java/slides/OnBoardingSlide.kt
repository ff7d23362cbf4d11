package slides

/** One onboarding slide: its picture, title and text. */
class OnBoardingSlide(val imageRes: Int, val titleRes: Int, val textRes: Int)
